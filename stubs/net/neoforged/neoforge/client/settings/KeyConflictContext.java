// Stand-in fuer NeoForges KeyConflictContext.
package net.neoforged.neoforge.client.settings;

public enum KeyConflictContext { IN_GAME }
