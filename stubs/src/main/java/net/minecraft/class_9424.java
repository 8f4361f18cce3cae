// Stand-in for Minecraft's ToolComponent (class_9424): the mining speed a tool has on the blocks it is made for.
package net.minecraft;

import java.util.Set;

public record class_9424(float speed, Set<class_2248> blocks) {
}
