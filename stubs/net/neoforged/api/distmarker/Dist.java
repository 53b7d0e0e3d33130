// Stand-in fuer NeoForges Dist.
package net.neoforged.api.distmarker;

public enum Dist { CLIENT }
