// Stand-in for Minecraft's PlayerScreenHandler (class_1723): only its sync id, 0 as in the game.
package net.minecraft;

public class class_1723 {
    public int field_7763;
}
