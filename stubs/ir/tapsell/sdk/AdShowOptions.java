package ir.tapsell.sdk;

/** Stand-in for the Tapsell SDK's options of showing an ad. */
public class AdShowOptions {
    private boolean backDisabled, immersiveMode, showDialog;
    private int rotationMode;

    public boolean isBackDisabled() {
        return backDisabled;
    }

    public void setBackDisabled(boolean backDisabled) {
        this.backDisabled = backDisabled;
    }

    public void setImmersiveMode(boolean immersiveMode) {
        this.immersiveMode = immersiveMode;
    }

    public void setRotationMode(int rotationMode) {
        this.rotationMode = rotationMode;
    }

    public void setShowDialog(boolean showDialog) {
        this.showDialog = showDialog;
    }
}
