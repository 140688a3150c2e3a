package ir.pelravik;

class FullScreenPoweredByClickListener extends PoweredByClickListener {

    FullScreenPoweredByClickListener(AdWall wall) {
        super(wall);
    }
}
