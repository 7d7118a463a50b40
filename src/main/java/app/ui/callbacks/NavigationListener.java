/*
 * Navigation and button callbacks for a screen; none has a default body, so implementers must
 * define all ten.
 */
package app.ui.callbacks;

public interface NavigationListener {
    void onDone();
    
    void onBackPressed();
    
    void onNext();
    
    void onSkip();
    
    void onNewUser();
    
    void onHelp();
    
    void onRetry();
    
    void onUpdate();

    void onQrCodeClick();

    void onPrimaryClick();
}
