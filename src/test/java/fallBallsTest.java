/*
 * Tests the fallBalls sketch: one test runs it live to check renderer, size and ball count, and
 * the others build Ball and Balls directly to check motion, drawn colours and buffer wrapping.
 */
import static org.junit.Assert.*;
import org.junit.Test;
import processing.awt.PGraphicsJava2D;
import processing.core.PApplet;
import processing.opengl.PGraphicsOpenGL;

public class fallBallsTest {

  @Test
  public void start() throws Exception {
    fallBalls s = new fallBalls();
    PApplet.runSketch(new String[] { "fallBalls" }, s);
    // Polls every 100 ms, for at most 60 seconds, until more than 100 frames have run.
    for (int i = 0; i < 600 && s.frameCount <= 100; i++) Thread.sleep(100);
    assertTrue(s.g instanceof PGraphicsOpenGL);
    assertEquals(640, s.g.width);
    assertEquals(800, s.g.height);
    assertEquals(100, s.balls.numball);
  }

  @Test
  public void motion() {
    fallBalls.Ball b = new fallBalls().new Ball(10, 500, 2, 30);
    for (int i = 1; i <= 32; i++) {
      float t = b.t;
      b.move();
      assertEquals(10 + 2 * i, b.x, 1e-3);
      // The formula uses t from before move, so y first rises above 500, then falls below it.
      assertEquals(500 - 30 * t + 9.8f * t * t, b.y, 1e-3);
      if (i == 2) assertTrue(b.y < 500);
    }
    assertTrue(b.y > 500);
  }

  @Test
  public void colour() {
    fallBalls s = new fallBalls();
    PGraphicsJava2D g = new PGraphicsJava2D();
    g.setParent(s);
    g.setSize(640, 800);
    s.g = g;
    s.width = 640;
    s.height = 800;
    s.mouseX = 160;
    s.mouseY = 600;
    g.beginDraw();
    s.setup();
    s.draw();
    g.endDraw();
    assertEquals(0xFFDFBFFF, g.get(160, 600));
    fallBalls.Ball old = s.new Ball(100, 100, 0, 0);
    old.t = 5;
    g.beginDraw();
    // With t at 5 and no speed, y becomes 100 + 9.8 × 25 = 345, the row sampled below.
    old.move();
    old.display();
    g.endDraw();
    assertEquals(49, s.brightness(g.get(100, 345)), 2);
  }

  @Test
  public void buffer() {
    fallBalls.Balls balls = new fallBalls().new Balls();
    for (int i = 0; i <= 100; i++) balls.addball(i, 0);
    // The 101st add keeps the count at 100 and wraps the index, so slot 0 holds x = 100.
    assertEquals(100, balls.numball);
    assertEquals(1, balls.index);
    assertEquals(100, balls.balls[0].x, 0);
  }
}
