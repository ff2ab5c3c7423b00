// Stand-in for the Polyv live scenes' IPLVSceneLoginManager: the result callbacks of a live login.
package com.pelrinex.livescenes.feature.login;

public interface IPLVSceneLoginManager {
    interface OnLoginListener<T> {
        void onLoginSuccess(T result);

        void onLoginFailed(String errorMessage, Throwable throwable);
    }
}
