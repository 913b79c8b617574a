// Stand-in for Minecraft's RenderPipeline: only what Satchel Slots and the stand-in host call.
package com.mojang.blaze3d.pipeline;

public record RenderPipeline(String name) {}
