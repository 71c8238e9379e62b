// Stand-in of the host (Forge 47): where a key binding is checked for conflicts.

package net.minecraftforge.client.settings;

public enum KeyConflictContext { IN_GAME }
