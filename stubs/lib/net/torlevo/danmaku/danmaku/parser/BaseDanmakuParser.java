// Stand-in for the danmaku library's BaseDanmakuParser: turns loaded danmaku data into the danmakus a view shows.
package net.torlevo.danmaku.danmaku.parser;

import net.torlevo.danmaku.danmaku.model.BaseDanmaku;

import java.util.List;

public abstract class BaseDanmakuParser {
    protected abstract List<BaseDanmaku> parse();

    public List<BaseDanmaku> getDanmakus() {
        return parse();
    }
}
