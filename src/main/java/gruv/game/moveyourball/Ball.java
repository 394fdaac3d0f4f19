/*
 * Keeps a ball's centre, its box and its collision circle on one point, and setPosition moves all
 * three together. The circle radius is width plus height over four, so a 40 by 60 ball gets radius
 * 25.
 */
package gruv.game.moveyourball;

import com.badlogic.gdx.math.Circle;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

public class Ball {
    public final Vector2 position;
    public final Rectangle bounds;
    public final Circle hitCircle;

    public Ball(float x, float y, float width, float height) {
        this.position = new Vector2(x, y);
        this.bounds = new Rectangle(x - (width / 2f), y - (height / 2f), width, height);
        this.hitCircle = new Circle(x, y, (width + height) / 4f);
    }

    public void setPosition(float x, float y) {
        position.x = x;
        position.y = y;
        bounds.setCenter(x, y);
        hitCircle.setPosition(x, y);
    }

}
