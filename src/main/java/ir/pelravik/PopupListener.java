package ir.pelravik;

public interface PopupListener {
    void AdFailed();

    void AdCancel();

    void AdShow();

    void AdReq();
}
