// Stand-in for com.mojang.authlib.GameProfile (Mojang authlib): holds only what this mod calls.
package com.mojang.authlib;

import java.util.UUID;

public class GameProfile
{
    private final UUID id;
    private final String name;

    public GameProfile(UUID id, String name)
    {
        this.id = id;
        this.name = name;
    }

    public UUID getId()
    {
        return this.id;
    }

    public String getName()
    {
        return this.name;
    }
}
