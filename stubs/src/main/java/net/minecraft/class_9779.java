// Stand-in for Minecraft's RenderTickCounter (class_9779), handed to each HUD element.
package net.minecraft;

public interface class_9779 {
}
