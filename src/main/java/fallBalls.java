/*
 * Spawns a ball at the mouse every frame and animates the last 100 along parabolic paths that fade
 * out, with draw adding, moving and painting balls in that order.
 */
import processing.core.PApplet;

public class fallBalls extends PApplet {

  public void settings(){
    size(640, 800, "processing.opengl.PGraphicsOpenGL");
    smooth();
  }
  public void setup(){
    balls = new Balls();
    balls.addball(30,30);
    randomSeed(second());
  }
  public void draw(){
    background(0);
    balls.addball(mouseX,mouseY);
    balls.fallballs();
    
  }

  Balls balls;
  class Balls{
    Ball[] balls;
    int index = 0;
    int numball = 0;
    Balls() {
      balls = new Ball[100];
  }
  // ring buffer: once full, the oldest ball is overwritten
  public void addball(int x, int y) {
    balls[index] = new Ball(x, y, random(-1,5),random(10,50));
    index = index + 1;
    if(index == 100) index = 0;
    if(numball < 100) numball++;
    
   }
  public void fallballs() {
    // Slots 0 to numball-1 are always filled, and numball stops at 100, so unset slots are never
    // read.
    for(int i=0; i < numball; i++) {
      balls[i].move();
      balls[i].display();
    }
  }
}

  class Ball {
    float x, y;
    float y0,v0x,v0y;
    float g=9.8f;
    float t=0f;
    
  Ball(float x, float y0, float v0x, float v0y) {
    this.x = x;
    this.y0 = y0;
    this.v0y=v0y;
    this.v0x=v0x;
    
  }
  public void move() {
    x = x + v0x;
    // Height comes from the launch point: -v0y*t lifts the ball first, then g*t*t pulls it down
    // the screen, e.g. v0y=20, t=1.5 gives y0-30+22.05.
    y = y0-v0y*t+g*t*t;
    t=t+0.15f;
  }
  public void display() {
    noStroke();
    colorMode(HSB, 100);
    // Alpha 255-t*40 reaches zero at t=6.375, about 43 moves.
    fill(100*mouseY/height,mouseX*100/width, 100,255-(t*40f));
    ellipse(x,y, 25, 25);
  }
}

 public static void main(String[] args) {
   PApplet.main(new String[] { "fallBalls" });
 }
}
