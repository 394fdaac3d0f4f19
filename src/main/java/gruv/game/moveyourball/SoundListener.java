/*
 * Turns each GameListener event from the game world into one sound through Assets.playSound.
 * GameScreen builds it and passes it to its GameWorld.
 */
package gruv.game.moveyourball;

class SoundListener implements GameListener {
    final GameScreen screen;
    SoundListener(GameScreen screen) {
        this.screen = screen;
    }
    @Override
    public void onScore() {
        Assets.playSound(Assets.bonusSound);
    }
    @Override
    public void onRoundEnd() {
        Assets.playSound(Assets.loseSound);
    }

    @Override
    public void onCrash() {
        Assets.playSound(Assets.bombBumpSound);
    }

    @Override
    public void onLifeLost() {
        Assets.playSound(Assets.wallBumpSound);
    }

    @Override
    public void onLaunch() {
        Assets.playSound(Assets.jumpSound);
    }

}
