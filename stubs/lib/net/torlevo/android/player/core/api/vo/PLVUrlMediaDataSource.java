// Stand-in for the Polyv player core's PLVUrlMediaDataSource: media played from a url.
package net.torlevo.android.player.core.api.vo;

public class PLVUrlMediaDataSource extends PLVMediaDataSource {
    private final String url;

    public PLVUrlMediaDataSource(String url) {
        this.url = url;
    }
}
