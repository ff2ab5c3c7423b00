// Stand-in for the Polyv player core's PLVMediaDataSource: the base of what a player can play.
package net.torlevo.android.player.core.api.vo;

public abstract class PLVMediaDataSource {
}
