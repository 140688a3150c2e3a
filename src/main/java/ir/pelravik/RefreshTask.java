/*
 * Runnable that only starts ClickTrackTask on a separate thread, passing itself.
 */
package ir.pelravik;

class RefreshTask implements Runnable {
    final AdWall wall;

    RefreshTask(AdWall wall) {
        this.wall = wall;
    }

    @Override
    public void run() {
        new Thread(new ClickTrackTask(this)).start();
    }
}
