/*
 * Stand-in for the social sign-in library's error (sign-in is not rebuilt here).
 */
package org.brickred.socialauth.android;

public class SocialAuthError extends Exception {
}
