// Stand-in for the OAID library's IGetter: the result callbacks of an OAID lookup.
package com.github.gzuliyujiang.oaid;

public interface IGetter {
    void onOAIDGetComplete(String result);

    void onOAIDGetError(Exception error);
}
