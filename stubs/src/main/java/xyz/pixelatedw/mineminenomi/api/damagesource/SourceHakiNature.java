// Stand-in for xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.api.damagesource;

public enum SourceHakiNature
{
    UNKNOWN,
    HARDENING,
    IMBUING,
    SPECIAL
}
