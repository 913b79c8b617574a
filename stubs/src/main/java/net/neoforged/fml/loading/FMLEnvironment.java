// Stand-in for NeoForge's FMLEnvironment.
package net.neoforged.fml.loading;

public class FMLEnvironment {
    public static boolean production = !Boolean.getBoolean("neoforge.development");
}
