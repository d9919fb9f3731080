/*
 * No-op AuthCallback that AuthPlatformListener uses when no callback is given; every method
 * ignores its arguments.
 */
package cn.callalin.android.share.auth;

class EmptyAuthCallback implements AuthCallback {

    final AuthPlatformListener owner;

    EmptyAuthCallback(AuthPlatformListener owner) {
        this.owner = owner;
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onSuccess(AccountInfo accountInfo) {
    }

    @Override
    public void onError(String message) {
    }
}
