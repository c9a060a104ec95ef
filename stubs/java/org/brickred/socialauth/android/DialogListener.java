/*
 * Stand-in for the social sign-in library's callback (sign-in is not rebuilt here).
 */
package org.brickred.socialauth.android;

import android.os.Bundle;

public interface DialogListener {

	void onComplete(Bundle values);

	void onError(SocialAuthError error);

	void onCancel();
}
