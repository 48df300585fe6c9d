// Stand-in for the host (Minecraft 1.18.2 / Forge 40): a cause of damage.
package net.minecraft.world.damagesource;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;

public class DamageSource {
	private final String msgId;
	private boolean bypassArmor;
	private boolean bypassInvul;

	public DamageSource(String msgId) {
		this.msgId = msgId;
	}

	public DamageSource m_19380_() {
		this.bypassArmor = true;
		return this;
	}

	public boolean m_19378_() {
		return bypassInvul;
	}

	@Nullable
	public Entity m_7639_() {
		return null;
	}
}
