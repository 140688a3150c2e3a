package ir.tapsell.sdk;

/** Stand-in for the Tapsell SDK's marker of the classes a B4A app reaches (kept from obfuscation). */
public interface NoProguardB4A {
}
