/*
 * Lets a splash screen be told to move on past its ad.
 */
package app.main.support;

public interface SplashAdListener {

    /**
     * The splash ad is over (or none was shown): go on to the next screen.
     */
    void skipNextPager();
}
