// Stand-in for NeoForge's @Mod (found by the stand-in FMLLoader's class scan).
package net.neoforged.fml.common;

import java.lang.annotation.*;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Mod {
    String value();
}
