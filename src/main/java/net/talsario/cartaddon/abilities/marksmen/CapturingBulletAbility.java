package net.talsario.cartaddon.abilities.marksmen;

public class CapturingBulletAbility {
   
}
