/*
 * Runs an OpenGL live wallpaper that draws a layered scene of sky, moon, clouds, ships, a boat, an
 * island with swinging beams and a floating clock that shows the current time. The service hands
 * each engine a renderer from the abstract getNewRenderer. The engine writes the launcher's
 * horizontal scroll offset into the shared field mXPixels, and the renderer reads it each frame to
 * pan the whole scene. The renderer builds its model objects in its constructor and loads their
 * textures in onSurfaceCreated. onSurfaceChanged sets the projection, and every onDrawFrame call
 * draws all layers and then advances each animation by a fixed per-frame step, so animation speed
 * follows the frame rate.
 */
package com.albelor.livewallpaper;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.opengl.GLU;
import android.service.wallpaper.WallpaperService;
import android.view.Display;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.WindowManager;

import com.albelor.objects.GLText;
import com.albelor.objects.sqBoat;
import com.albelor.objects.sqClock;
import com.albelor.objects.sqClockGlow;
import com.albelor.objects.sqClouds;
import com.albelor.objects.sqEngine;
import com.albelor.objects.sqForeground;
import com.albelor.objects.sqIslanGLow;
import com.albelor.objects.sqIsland;
import com.albelor.objects.sqMoon;
import com.albelor.objects.sqMoonGlow;
import com.albelor.objects.sqPlatformaGlow;
import com.albelor.objects.sqReflektor;
import com.albelor.objects.sqShipL;
import com.albelor.objects.sqShipR;
import com.albelor.objects.sqSky;

import java.util.Calendar;
import java.util.Random;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public abstract class OpenGLES2WallpaperService extends GLWallpaperService {
	/**
	 * Shared between the engine and the renderer: written in onOffsetsChanged and read in every
	 * onDrawFrame to shift the scene sideways as the home screen scrolls.
	 */
	private float mXPixels = 0;
	
	@Override
	public WallpaperService.Engine onCreateEngine() {
		return new OpenGLES2Engine();
	}

	/**
	 * Supplies the renderer that each new engine installs in onCreate, so a subclass decides which
	 * renderer draws the wallpaper.
	 */
	abstract GLSurfaceView.Renderer getNewRenderer();

	class OpenGLES2Engine extends GLWallpaperService.GLEngine {
		private boolean mVisible = false;

		OpenGLES2Engine() {
			super();
		}

		@Override
		public void onCreate(SurfaceHolder surfaceHolder) {
			super.onCreate(surfaceHolder);
			// Each engine gets its own renderer instance from the subclass.
			setRenderer(getNewRenderer());
		}

		@Override
		public void onVisibilityChanged(boolean visible) {
			mVisible = visible;
		}

		@Override
		public void onOffsetsChanged(float xOffset, float yOffset, float xStep, float yStep, int xPixels, int yPixels) {
			super.onOffsetsChanged(xOffset, yOffset, xStep, yStep, xPixels, yPixels);
			// The raw pixel offset is kept unscaled here; onDrawFrame converts it to scene units
			// with a formula chosen from the orientation and screen width.
			mXPixels = xPixels;
			
		}
	}

	
	/**
	 * Inner, non-static class so it can call getSystemService and read the outer mXPixels. The
	 * object model is immediate mode: each frame resets the modelview matrix, draws back-to-front
	 * with growing z offsets, then mutates the animation fields below.
	 */
	public class LessonTwoRenderer implements GLSurfaceView.Renderer {
		Context context;
		Random rand = new Random();
		
		/**
		 * These initializers run once when the renderer is constructed, so screenWidth and
		 * screenHeight keep the display size from that moment even if the device rotates later.
		 */
		Display display = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
	    int screenWidth = display.getWidth();
	    int screenHeight = display.getHeight();

	   	   
	    int glowCycle = 0;
	    int islandGlowOn=1;
	    
	    float cloudX1 = 1.0F; 
	    float cloudX2 = 4.0F; 
	    float cloudX3 = 6.0F; 
	    float cloudX4 = 7.0F;
	    
	    float moonGlowAlpha = 0.0F;
	    float engineAlpha = 0.0F;
	    
	    float cloudAltX1 = -6.0F; 
	    float cloudAltX2 = -5.0F; 
	    float cloudAltX3 = -7.0F; 
	    float cloudAltX4 = -1.0F;
	    
	    double angle = 1.0;
	    double iangle = 0.6;
        
	    double yship1 = 0.2;
	    double yship2 = 0.4;
	    double yship3 = 0.2;
	    double yship4 = 0.4;
	    
	    double angle1 = 12.0;
	    double iangle1 = 0.6;
	    
	    double engineAlpha2 = 0.2;
	    double angleBoat = 0.0;
	    
	    double yclock = 0.2;
	    
	    double boatx = -0.1;
	    double boaty = -0.9;
	    
	    int boatDirX = 1;
	    int boatDirY = 1;
	    int boatAngleDir = 1;
	    int yclocki = 1;
	    int moonGlowDir = 1;
	    
	    int engineAlphaDir = 1;
	    int engineAlpha2Dir = 1;
	    
	    int reflektorDir = 1;
	    int reflektorDir2 = -1;
	    
	    int platformGlow1=1;
	    int platformGlow2=0;
	    int platformGlow3=0;
	    int platformGlow4=0;
	    int glowStep = 0;
	    
	    float xship1 = -17.0F;
	    float xship2 = 17.0F;
	    float xship3 = -19.0F;
	    float xship4 = 19.0F;
	    float xshipBlank = 0.0F;
	    double yclocky = 0.002;
	    double clockGlowAlpha  = 0.5;
	    int clockGlowDir = 1;
	    /**
	     * Picks which horizon ship is active. In states 0 and 2 a ship travels right on path 1 or
	     * 3, and in states 1 and 3 a ship travels left on path 2 or 4. States 4 and 5 show no ship
	     * for a pause, so nextInt(6) gives a pause one time in three.
	     */
	    int shipState = rand.nextInt(6);
	    
	    // Model objects
	    sqIsland island;
	    sqForeground foreground;
	    sqSky sky;
	    sqClouds clouds;
	    sqMoon moon;
	    sqMoonGlow moonglow;
	    sqReflektor reflektor;
	    sqShipR shipr;
	    sqShipL shipl;
	    sqEngine silnik;
	    sqIslanGLow islandGlow;
	    sqPlatformaGlow platformaGlow;
	    sqBoat boat;
	    sqClock clock;
	    sqClockGlow clockGlow;
	    GLText 	text;
		/**
		 * Only creates the model objects; their textures need a live GL context, so they are
		 * loaded later in onSurfaceCreated.
		 */
		public LessonTwoRenderer(Context ctx) {
			context = ctx;
	        
	        island = new sqIsland();
	        foreground = new sqForeground();
	        sky = new sqSky();
	        clouds = new sqClouds();
	        moon = new sqMoon();
	        moonglow = new sqMoonGlow();
	        reflektor = new sqReflektor();
	        shipr = new sqShipR();
	        shipl = new sqShipL();
	        silnik = new sqEngine();
	        islandGlow = new sqIslanGLow();
	        platformaGlow = new sqPlatformaGlow();
	        boat = new sqBoat();
	        clock = new sqClock();
	        clockGlow = new sqClockGlow();
		}

		@Override
	    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
		
	        // DEfinicja modeli
			text  = new GLText (gl, context.getAssets());
			// The font and all textures are reloaded whenever the surface is recreated, since a
			// new context has none of the old GL objects.
			text.load( "Roboto-Regular.ttf", 50, 2, 2 );
			island.loadGLTexture(gl, context, screenHeight);
			sky.loadGLTexture(gl, context, screenHeight);
			clouds.loadGLTexture(gl, context, screenHeight);
			foreground.loadGLTexture(gl, context,  screenHeight);
			moon.loadGLTexture(gl, context);
			moonglow.loadGLTexture(gl, context, screenHeight);
			reflektor.loadGLTexture(gl, context, screenHeight);
			shipr.loadGLTexture(gl, context, screenHeight);
			shipl.loadGLTexture(gl, context, screenHeight);
			silnik.loadGLTexture(gl, context, screenHeight);
			islandGlow.loadGLTexture(gl, context);
			platformaGlow.loadGLTexture(gl, context);
			boat.loadGLTexture(gl, context);
			clock.loadGLTexture(gl, context);
			clockGlow.loadGLTexture(gl, context);

	        gl.glEnable(GL10.GL_TEXTURE_2D);         //Enable Texture Mapping
	        //Set the background color to black ( rgba ).
	        gl.glClearColor(0.0f, 0.0f, 0.0f, 0.5f);
	        //Enable Smooth Shading, default not really needed.
	        gl.glShadeModel(GL10.GL_SMOOTH);
	        //Depth buffer setup.
	        gl.glClearDepthf(1.0f);
	        //Enables depth testing.
	        gl.glEnable(GL10.GL_DEPTH_TEST);
	        //The type of depth testing to do.
	        gl.glDepthFunc(GL10.GL_LEQUAL);
	        //Really nice perspective calculations.
	        gl.glHint(GL10.GL_PERSPECTIVE_CORRECTION_HINT, GL10.GL_NICEST);
	    } // end onSurfaceCreated
		 
		 @Override
		 public void onDrawFrame(GL10 gl) {
			 
			 //Screen rotation
			 final Display dis = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
			 boolean horizontal;  
			 // ROTATION_90 and ROTATION_270 mean the display is turned sideways, which selects the
			 // landscape pan formula below.
			 int scrRotation = dis.getOrientation();
			 float panScale = 0;
			 
			 if((scrRotation != Surface.ROTATION_0) && (scrRotation != Surface.ROTATION_180)) {
		            horizontal = true;
		        }
		        else
		            horizontal = false;
			 
	        //Clear Color and Depth Buffers
	        gl.glClear(GL10.GL_COLOR_BUFFER_BIT | GL10.GL_DEPTH_BUFFER_BIT);
	        
	        //Reset the Modelview Matrix
	        gl.glLoadIdentity();
	        gl.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
	        // Horizontal offset follows the home screen scroll position
	        if (horizontal) {
	        	
	        	// Example: landscape with screenWidth 1280 gives panScale 0.625, and mXPixels -600
	        	// moves x to 0.2 + 0.625 * -1 = -0.425.
	        	panScale = 800.0f/screenWidth;
	        	gl.glTranslatef(0.2f + panScale * (mXPixels/600.0f), -0.035f, -2.52f);
	        }
	        else if (screenWidth > screenHeight){ 
	        	
	        	// Reached only when the display is not rotated but is wider than tall; here the
	        	// offset is used without width scaling.
	        	gl.glTranslatef(0.2f + mXPixels/600.0f, -0.035f, -2.52f);
	   	        
	   	    }
	    	else if (screenWidth >= 700) {
	    		panScale = 800.0f/screenWidth;
	    		// Example: width 720 gives panScale about 1.111, and mXPixels -300 moves x to 1.32
	    		// - 1.111 = 0.209.
	    		gl.glTranslatef(1.32f + panScale * (mXPixels/300.0f), -0.035f, -2.52f);
	    	}
	    	else if ((screenWidth < 700)&&(screenWidth>=400)) {
	    		// Example: width 480 gives 808/480 ≈ 1.683, and mXPixels -300 moves x to 1.317 -
	    		// 1.683 ≈ -0.366. These three width bands together cover every width, so one
	    		// translation is always applied.
	    		gl.glTranslatef((float) (1.317f + 808.0 / screenWidth * (mXPixels/300.0f)), -0.035f, -2.52f);
	    	}
	    	else if (screenWidth < 400) {
	    		gl.glTranslatef((float) (1.31f + 780.0 / screenWidth * (mXPixels/300.0f)), -0.035f, -2.52f);
	    	}
	       
	        // Depth testing with GL_LEQUAL is on, so each later layer gets a slightly larger z
	        // offset that keeps it in front of the layers drawn before it.
	        sky.draw(gl);	        
	        gl.glPushMatrix();
	        gl.glTranslatef(1.3f,0.7f, 0.0003f);
	        gl.glScalef(0.2f,0.2f, 0.2f);
	        
	        moon.draw(gl);
	        gl.glPopMatrix();
	        
	        	        gl.glPushMatrix();
	        	        gl.glTranslatef(1.3f,0.7f, 0.0007f);
	        	        gl.glScalef(0.65f,0.65f, 0.65f);
	        	        // Texture colour is modulated by glColor4f, so moonGlowAlpha fades the
	        	        // glow in and out.
	        	        gl.glColor4f(moonGlowAlpha, moonGlowAlpha, moonGlowAlpha, moonGlowAlpha);
	        	        moonglow.draw(gl);
	        	        gl.glPopMatrix();
	        	        // Reset to white so later textures are not tinted by the glow's colour.
	        	        gl.glColor4f(1f, 1f, 1f, 1f);
	        	        
	        	        
	        gl.glPushMatrix();
	        // cloudX values only grow, so negating them moves every cloud leftwards. The added
	        // constants set where each copy starts; for example cloudX2 starts at 4, so its copy
	        // starts at x = 0.
	        gl.glTranslatef(-cloudX1,0.0f,0.001f);
	        clouds.draw(gl);
	        gl.glPopMatrix();
	        gl.glPushMatrix();
	        gl.glTranslatef(-cloudX2 + 4.0F,0.0f, 0.002f);
	        clouds.draw(gl);
	        gl.glPopMatrix();
	        gl.glPushMatrix();
	        gl.glTranslatef(-cloudX3 + 6.0F,0.0f, 0.003f);
	        clouds.draw(gl);
	        gl.glPopMatrix();
	        gl.glPushMatrix();
	        gl.glTranslatef(-cloudX4 + 2.0F,0.0f, 0.004f);
	        clouds.draw(gl);
	        gl.glPopMatrix();
	        
	        // Przesuwamy chmury
	        cloudX1 += 0.002;
	        cloudX2 += 0.001;
	        cloudX3 += 0.003;
	        cloudX4 += 0.0015;
	        
	        // After the wrap the translation jumps from -7 back to +4, and the cloud re-enters
	        // from the right. At 0.002 per frame, cloudX1 takes 3000 frames to go from 1 to 7.
	        if(cloudX1 >= 7.0f) cloudX1 = -4f;
	        if(cloudX2 >= 10.0f) cloudX2 = -2f;
	        if(cloudX3 >= 10.0f) cloudX3 = -1f;
	        if(cloudX4 >= 10.0f) cloudX4 = -2f;
	        
	        cloudAltX1 += 0.002;
	        cloudAltX2 += 0.001;
	        cloudAltX3 += 0.003;
	        cloudAltX4 += 0.0015;
	        
	        if(cloudAltX1 >= 7.0f) cloudAltX1 = -7f;
	        if(cloudAltX2 >= 5.0f) cloudAltX2 = -5f;
	        if(cloudAltX3 >= 6.0f) cloudAltX3 = -5f;
	        if(cloudAltX4 >= 8.0f) cloudAltX4 = -6f;
	        
	      
	        
	        // States 4 and 5 fall through both branches, so no ship is drawn during a pause.
	        if(shipState == 0 || shipState == 2) { 
	        gl.glPushMatrix();
	        // Scaling before translating means xship and yship are in scaled units: x from -17 or -19 to
	        // 17 or 19 times 0.11 is at most about -2.09 to 2.09 scene units.
	        gl.glScalef(0.11f, 0.11f, 0.11f);
	        // The ternary picks the coordinates of the active path; both paths share this
	        // right-facing model.
	        gl.glTranslatef(shipState == 0 ? xship1 : xship3, (float) (shipState == 0 ? yship1 : yship3), 0.0055F);	        
	        shipr.draw(gl);	 
	        gl.glPopMatrix();
	       	}
	        if(shipState == 1 || shipState == 3) {
	            gl.glPushMatrix();
		        gl.glScalef(0.11f, 0.11f, 0.11f);
		        gl.glTranslatef(shipState == 1 ? xship2 : xship4, (float) (shipState == 1 ? yship2 : yship4), 0.0056F);	        
		        shipl.draw(gl);	 
		        gl.glPopMatrix();
	        }
	        //Horyzont	        
	        gl.glPushMatrix();
	        gl.glTranslatef(0,0.0f, 0.006f);
	        foreground.draw(gl);
	        gl.glPopMatrix();
	    
	        // Pływający kuter
	        boatx += (0.0004*(boatDirX));
	        boaty += (0.00003*(boatDirY));
	        
	        if(boatx >=0) boatDirX = -1;
	       
	        if (boatx <= -1)  boatDirX = 1;

	        if (boaty <= -0.97)  boatDirY = 1;
	        if(boaty >= -0.8) boatDirY = -1;
	        
	        // Rocks the boat between about -1.6 and 1.6 degrees at 0.1 per frame, about 32 frames
	        // per swing.
	        angleBoat += 0.1*boatAngleDir;
	        
	        if (angleBoat >= 1.6 ) boatAngleDir= -1;
	        if (angleBoat <= -1.6 ) boatAngleDir=1;
	        gl.glPushMatrix();
	        gl.glTranslatef((float) (boatx), (float) (boaty), 0.0061F);
	        gl.glScalef(0.047f, 0.047f, 0.047f);
	        // The rotation comes after the translate and scale, so the boat tilts about its own
	        // origin instead of around the scene origin.
	        gl.glRotatef((float) angleBoat, 0.0f, 0.0f, 1.0f);
	    
	        boat.draw(gl);	 
	        gl.glPopMatrix();
	        
		        gl.glPushMatrix();
		        // The four lights share one matrix; each later translate is in the 0.05 scale, so
		        // 1.18 moves only 0.059 scene units. A colour of 0 or 1 switches each light off or
		        // on.
		        gl.glTranslatef(0.542f, -0.298f, 0.0062F);
		        gl.glScalef(0.05f, 0.05f, 0.05f);
		        gl.glColor4f(platformGlow1, platformGlow1, platformGlow1, platformGlow1);
   	    		platformaGlow.draw(gl);
		        gl.glTranslatef(1.18f, 0.0f, 0.0f);
				gl.glColor4f(platformGlow2, platformGlow2, platformGlow2, platformGlow2);
				platformaGlow.draw(gl);
				gl.glTranslatef(1.6f, 0.0f, 0.0f);
				gl.glColor4f(platformGlow3, platformGlow3, platformGlow3, platformGlow3);
				platformaGlow.draw(gl);
				gl.glTranslatef(1.3f, 0.0f, 0.0f);
				gl.glColor4f(platformGlow4, platformGlow4, platformGlow4, platformGlow4);
				platformaGlow.draw(gl);
		        gl.glPopMatrix();
		        gl.glColor4f(1f, 1f, 1f, 1f);
		        
		        
	 	        // This push, closed after the second beam, shifts the whole island group 0.3 to
	 	        // the right.
	 	        gl.glPushMatrix();
		        gl.glTranslatef(0.3F,   0.0f, 0.0f);
		        gl.glPushMatrix();
		        gl.glTranslatef(-0.6f, 0.085f, 0.999F);
		        //Poruszajacy sie refektor
		        gl.glScalef(0.15f, 0.15f, 0.15f);
		        // Rotating before translating down by 1.8 makes the beam pivot about the
		        // translated point and hang below it, so it sweeps like a searchlight.
		        gl.glRotatef((float) angle1, 0.0f, 0.0f, 1.0f);
		        gl.glTranslatef(0.0f, -1.8f, 0.0F);
		        
		        reflektor.draw(gl);
		        gl.glPopMatrix();
		       
		        gl.glPushMatrix();
		        gl.glTranslatef(-0.8F,   0.07f, 1.0f);
		        gl.glScalef(0.55f, 0.55f, 0.55f);
		        island.draw(gl);
		        gl.glPopMatrix();
		 		       
		        gl.glPushMatrix();
		        gl.glTranslatef(-1.03F, 0.23f, 1.001F);
		        gl.glScalef(0.14f, 0.14f, 0.14f);
		        // The two engine glows use the same model but separate alpha values, so they pulse
		        // independently.
		        gl.glColor4f(engineAlpha, engineAlpha, engineAlpha, engineAlpha);
		        silnik.draw(gl);
		        
		        gl.glPopMatrix();
		        
		        gl.glPushMatrix();
		        gl.glTranslatef(-0.74F, 0.16f, 1.001F);
		        gl.glScalef(0.14f, 0.14f, 0.14f);
		        gl.glColor4f((float) engineAlpha2, (float) engineAlpha2, (float) engineAlpha2, (float) engineAlpha2);
		        silnik.draw(gl);
		        
		        gl.glPopMatrix();
        
		        gl.glColor4f(1f, 1f, 1f, 1f);
		        gl.glPushMatrix();
		        gl.glTranslatef(-1.249F,   0.195f, 1.002f);
		        gl.glScalef(0.09f, 0.09f, 0.09f);
		        // islandGlowOn is 0 or 1, so this glow blinks hard on and off instead of fading.
		        gl.glColor4f(islandGlowOn, islandGlowOn, islandGlowOn, islandGlowOn);
		        islandGlow.draw(gl);
		        gl.glPopMatrix();
		        gl.glColor4f(1f, 1f, 1f, 1f);
		        
		        gl.glPushMatrix();
		        gl.glTranslatef(-0.94F, 0.05f, 1.003F);
		        //Poruszajacy sie refektor
		        gl.glScalef(0.15f, 0.15f, 0.15f);
		        gl.glRotatef((float) angle, 0.0f, 0.0f, 1.0f);
		        gl.glTranslatef(0.0f, -1.8f, 0.0F);
		        reflektor.draw(gl);
		        gl.glPopMatrix();
		        gl.glPopMatrix();		     
		  	 
	        // The clock bobs between y 0.12 and 0.27. The speed is set after the step, so it
	        // applies from the next frame.
	        yclock +=(yclocky*(yclocki));
	        
	  
	        if(yclock>=0.27) yclocki=-1;
	       
	        if (yclock<=0.12)  yclocki=1;
	        
	        // The clock slows down near the ends of its bobbing range
	        if((yclock>=0.25)||(yclock<=0.14)) yclocky=0.0005;
	        else if((yclock>=0.21)||(yclock<=0.18)) yclocky=0.001;
	        else yclocky=0.0015;
	        
	        // This matrix stays pushed until after the text is drawn, so the glow and the time
	        // label are placed in the clock's scaled frame and bob with it.
	        gl.glPushMatrix();
	        gl.glTranslatef(-1.45f, (float) yclock, 1.5f);
	        gl.glScalef(0.165f, 0.165f, 0.165f);
	    
	        clock.draw(gl);	
	        
	        //Poświata
	        gl.glPushMatrix();
	        // The glow alpha sweeps between about 0.05 and 0.8 at 0.03 per frame, about 25 frames
	        // per sweep.
	        clockGlowAlpha += 0.03*clockGlowDir;
	        if (clockGlowAlpha>= 0.8 ) clockGlowDir = -1;
	        if (clockGlowAlpha<= 0.05 ) clockGlowDir = 1;
	        gl.glColor4f((float) clockGlowAlpha, (float) clockGlowAlpha, (float) clockGlowAlpha, (float) clockGlowAlpha);
	        gl.glTranslatef(-0.1f, -0.505f, 0.0f);
   	    	gl.glScalef(0.7f, 0.7f, 0.7f);
   	    	
   	    	clockGlow.draw(gl);
		    gl.glPopMatrix();
		    gl.glColor4f(1f, 1f, 1f, 1f);
		    
		    
		    // The time is read afresh every frame, so the label changes as soon as the minute
		    // changes.
		    Calendar rightNow = Calendar.getInstance();
		       int dzien = rightNow.get(Calendar.DAY_OF_MONTH);
		       int miesiac = rightNow.get(Calendar.MONTH);
		       int rok = rightNow.get(Calendar.YEAR);
		       // Calendar.MONTH is zero-based, so 1 is added to get the calendar month.
		       miesiac+=1;
		       int godzina = rightNow.get(Calendar.HOUR_OF_DAY);
		       int minuta = rightNow.get(Calendar.MINUTE);
		       int sekunda = rightNow.get(Calendar.SECOND);

		       String dzienlabel = Integer.toString(dzien);
		       String miesiaclabel = Integer.toString(miesiac);
		       String roklabel = Integer.toString(rok);
		       
		       String godzinalabel = Integer.toString(godzina);
		       String minutalabel = Integer.toString(minuta);
		       String sekundalabel = Integer.toString(sekunda);
		       
		       // Zero-padding gives fixed-width labels; for example 9:05 becomes "09:05".
		       if(godzina<10) godzinalabel = "0" + godzinalabel;		
		       if(minuta<10) minutalabel = "0" + minutalabel;	
		       if(sekunda<10) sekundalabel = "0" + sekundalabel;
		       if(dzien<10) dzienlabel = "0" + dzienlabel;
		       if(miesiac<10) miesiaclabel = "0" + miesiaclabel;
		       
		    gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
			text.begin( 1.0f, 1.0f, 1.0f, 1.0f );				// Begin Text Rendering (Set Color WHITE)
			
			text.setScale( 0.0043f, 0.0043f );
			text.draw( godzinalabel + ":" + minutalabel , -0.32f, -0.185f );	// Draw the time as HH:MM
			text.end();		
	        // Pops the clock matrix pushed before clock.draw.
	        gl.glPopMatrix();
	        
	        gl.glBlendFunc(GL10.GL_ONE, GL10.GL_ONE_MINUS_SRC_ALPHA);
		     
		        
	//Statki na horyzoncie:
	        
	        if(shipState == 0) {
	        // The active ship moves 0.1 scaled units per frame, so crossing from -17 to 17 takes
	        // about 340 frames. On arrival its height is re-rolled to an integer from -4 to 5, the
	        // next state is drawn at random and can repeat this path, and x returns to the start.
	        xship1 += 0.1;
	        }
	        if (xship1>=17f) {
	        	yship1 = rand.nextInt(10)-4;
	        }
	        if (xship1>=17f && shipState == 0 ) { shipState = rand.nextInt(6); }
	        if (xship1 > 17f) { xship1=-17.0f; }
		        
	        if(shipState == 1) {
		        xship2 -= 0.1;
		        }
	        if (xship2<=-17f) {
		        yship2 = rand.nextInt(10)-4;
		    }
	        if (xship2<=-17f && shipState == 1 ) { shipState = rand.nextInt(6); }
	        if (xship2 < -17f) { xship2=17.00f; }
	        
	        if(shipState == 2) {
		        // Paths 3 and 4 are wider, ±19 instead of ±17, and slower at 0.07, so a crossing
		        // takes about 543 frames.
		        xship3 += 0.07;
		        }
	        if (xship3>=19f) {
		        yship3 = rand.nextInt(10)-4;
		    }
	        if (xship3>=19f && shipState == 2 ) { shipState = rand.nextInt(6); }
	        if (xship3 > 19f) { xship3=-19.00f; }
	        
	        if(shipState == 3) {
		        xship4 -= 0.07;
		    }
		
	        if (xship4<=-19f) {
		        yship4 = rand.nextInt(10)-4;
		   }

	        if (xship4<=-19f && shipState == 3 ) { shipState = rand.nextInt(6); }
	        if (xship4 < -19f) { xship4=19.00f; }
	        
	        // A pause lasts 400 frames (40 / 0.1) before a new state is drawn.
	        if(shipState>3) {
	        	xshipBlank+=0.1;
	        	if(xshipBlank>=40f) {
	        		shipState = rand.nextInt(6);
	        		xshipBlank=0.0f;
	        	}
	        }
	        
	        //Silnik
	        engineAlpha +=0.004*(engineAlphaDir);
	        
	        if (engineAlpha >= 0.3 ) engineAlphaDir = -1;
	        if (engineAlpha <= 0.00f ) {
	        	engineAlphaDir = 1;
	        	engineAlpha = 0.0f; 
	        }
	        // Starting at 0.2 rather than 0 keeps the second engine out of phase with the first.
	        engineAlpha2 +=0.004*(engineAlpha2Dir);
	        
	        if (engineAlpha2 >= 0.3 ) engineAlpha2Dir = -1;
	        if (engineAlpha2 <= 0.00f ) {
	        	engineAlpha2Dir = 1;
	        	engineAlpha2 = 0.0f; 
	        }
	        
	        // The moon glow sweeps between 0.2 and 1, clamped at 1 on the way up, at 0.005 per
	        // frame, about 160 frames per sweep.
	        moonGlowAlpha +=0.005*(moonGlowDir);
	        
	        if (moonGlowAlpha >= 1.00f ) {
	        	moonGlowDir = -1;
	        	moonGlowAlpha =1;
	        }
	        if (moonGlowAlpha <= 0.2 ) {
	        	moonGlowDir = 1;	
	        }
	        
	        
	        
	        
	        // Lights the four platform lights in turn, about 40 frames each. glowStep is raised
	        // before the checks and returns to 0 at 160, so it runs from 1 to 160 and light 4 also
	        // owns step 160.
	        glowStep += 1;
	        if ((glowStep >= 0) && (glowStep < 40)) {
	        	platformGlow1 = 1;
	        	platformGlow2 = 0;
	        	platformGlow3 = 0;
	        	platformGlow4 = 0;
	        }
	        if ((glowStep >= 40) && (glowStep < 80)) {
	        	platformGlow1 = 0;
	        	platformGlow2 = 1;
	        	platformGlow3 = 0;
	        	platformGlow4 = 0;
	        }
	        
	        if ((glowStep >= 80) && (glowStep < 120)) {
	        	platformGlow1 = 0;
	        	platformGlow2 = 0;
	        	platformGlow3 = 1;
	        	platformGlow4 = 0;
	        	}
	        if ((glowStep >= 120) && (glowStep <= 160)) {
	        	platformGlow1 = 0;
	        	platformGlow2 = 0;
	        	platformGlow3 = 0;
	        	platformGlow4 = 1;
	        	}
	        if(glowStep == 160) {
	        	glowStep = 0;
	        	}
	        
	        
	        // glowCycle runs from 0 to 199, so the island glow is on for 60 of every 200 frames.
	        glowCycle +=1;
	        if (glowCycle == 200) {
	        	glowCycle = 0;
	        }
	        
	        if ((glowCycle >= 0)&&(glowCycle < 60)) {
	        	islandGlowOn = 1;
	        }
	        else islandGlowOn = 0;

	    	  // Each beam swings between about -23 and 23 degrees and slows near the ends: 0.4
	    	  // inside ±18, 0.3 between 18 and 21, and 0.15 beyond 21. For example, an angle of 19
	    	  // moves 0.3 per frame.
	    	  angle += iangle *(reflektorDir);
	       
	          if(angle>23) reflektorDir=-1;
	          //Uspawnianie reflektora
	          if((angle>21)||(angle<-21)) iangle = 0.15;
	          
	          //Phase 2 of slowing
	          if(((angle<=21)&&(angle>=18)) || ((angle>=-21)&&(angle<=-18)) ) {
		          
	          iangle = 0.3;
	          }
	          
	          if((angle<18)&&(angle>-18)) {
		          
	          iangle = 0.4;
	          }
	          
	          if(angle<-23) reflektorDir=1;
          
	          // The second beam starts at 12 degrees and moves in the opposite direction, so the
	          // two beams never sweep in step.
	          angle1 += iangle1 *(reflektorDir2);
		       
	          if(angle1>23) reflektorDir2=-1;
	          //Uspawnianie reflektora
	          if((angle1>21)||(angle1<-21)) iangle1 = 0.15;
	          
	          //Phase 2 of slowing
	          if(((angle1<=21)&&(angle1>=18)) || ((angle1>=-21)&&(angle1<=-18)) ) {
		          
	          iangle1 = 0.3;
	          }
	          
	          if((angle1<18)&&(angle1>-18)) {
		          
	          iangle1 = 0.4;
	          }
	          
	          if(angle1<-23) reflektorDir2=1;
	                
	    }

	
	   /** Called when the surface changed size. */
	@Override
	public void onSurfaceChanged(GL10 gl, int width, int height) {
	        //Set the viewport to match the screen resolution.
	        gl.glViewport(0, 0, width, height);
	        //Setup the projection matrix, which is the camera details.
	        gl.glMatrixMode(GL10.GL_PROJECTION);  //GL_PROJECTION
	        // The scene sits at z -2.52, within the 0.1 to 100 clip range set below. The aspect
	        // ratio comes from the real surface size, not from the screenWidth captured at
	        // construction.
	        gl.glLoadIdentity();
	        //field of view, aspect ratio, near, far
	        GLU.gluPerspective(gl, 45.0f, (float)width / (float)height, 0.1f, 100.0f);

	
	        //Select the Modelview Matrix
	        gl.glMatrixMode(GL10.GL_MODELVIEW);
	        //Reset the Modelview Matrix
	        gl.glLoadIdentity();
	 	}
	}
}
