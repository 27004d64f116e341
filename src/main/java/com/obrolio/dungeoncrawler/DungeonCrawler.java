/*
 * Runs the libGDX application as a three-phase flow driven by the static flags isGameStarted and
 * isGameDisplay: asset loading, then character selection, then the game itself. create builds the
 * loading screen, configs and asset loader, and render checks the flags every frame to pick which
 * screen to draw. When loading finishes, render builds every manager once and switches to the
 * selection screen. startGame and restartGame build fresh ModelMaster and ViewMaster instances.
 * All state is static, so other classes reach it directly through this class.
 */
package com.obrolio.dungeoncrawler;

import com.obrolio.dungeoncrawler.Managers.AssetLoadingManager;
import com.obrolio.dungeoncrawler.Managers.FontManager;
import com.obrolio.dungeoncrawler.Managers.ItemTemplatesManager;
import com.obrolio.dungeoncrawler.Managers.SavedInfoManager;
import com.obrolio.dungeoncrawler.Managers.SoundManager;
import com.obrolio.dungeoncrawler.Managers.StringManager;
import com.obrolio.dungeoncrawler.Managers.TextureManagerGame;
import com.obrolio.dungeoncrawler.Managers.TextureManagerUi;
import com.obrolio.dungeoncrawler.Model.ModelMaster;
import com.obrolio.dungeoncrawler.Model.ObjectsInfo.InfoMaster;
import com.obrolio.dungeoncrawler.Model.Settings;
import com.obrolio.dungeoncrawler.View.CharacterSelectingScreen;
import com.obrolio.dungeoncrawler.View.Input.InputMaster;
import com.obrolio.dungeoncrawler.View.LoadingScreen;
import com.obrolio.dungeoncrawler.View.ViewConfigGame;
import com.obrolio.dungeoncrawler.View.ViewConfigUi;
import com.obrolio.dungeoncrawler.View.ViewConfigs.ViewConfigMinimap;
import com.obrolio.dungeoncrawler.View.ViewMaster;
import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;

import java.util.Random;

public class DungeonCrawler extends ApplicationAdapter {
	/**
	 * Only the one-argument constructor sets this, and showAndroidAd dereferences it, so ads need
	 * that constructor.
	 */
	public static AndroidCommunication androidCommunication;
	public static final float VERSION = 1.26f;

	public static Settings settings = new Settings();

	/**
	 * Shared generator used by the item rolls in ItemCodes.
	 */
	public static final Random random = new Random();

	public static ModelMaster modelMaster;
	public static ViewMaster viewMaster;

	public static AssetLoadingManager assetLoadingManager;
	private static LoadingScreen loadingScreen;
	private static CharacterSelectingScreen characterSelectingScreen;

	public static Texture bgTexture;

	/**
	 * isGameStarted is checked first in render, so it wins over isGameDisplay, which stays true
	 * after loading ends.
	 */
	public static boolean isGameStarted;
	public static boolean isGameDisplay;

	/**
	 * Seconds left before another BACK press is accepted.
	 */
	private static float androidBackTimer;

	//region LIFECYCLE

	public DungeonCrawler(AndroidCommunication androidCommunication) {
		DungeonCrawler.androidCommunication = androidCommunication;
	}

	public DungeonCrawler() {
	}

	@Override
	public void create() {
		// Must exist before the first render, which draws it while neither phase flag is set.
		loadingScreen = new LoadingScreen();
		ViewConfigUi.create();
		ViewConfigGame.create();
		ViewConfigMinimap.create();
		SavedInfoManager.create();
		assetLoadingManager = new AssetLoadingManager();

		// The custom cursor is set only on desktop; the pixmap can be disposed once the cursor has
		// been made from it.
		if (ViewConfigUi.isDesktop) {
			Pixmap pixmap = new Pixmap(Gdx.files.internal("pointer.png"));
			Gdx.graphics.setCursor(Gdx.graphics.newCursor(pixmap, 0, 0));
			pixmap.dispose();
		}

		androidBackTimer = 0;
	}

	@Override
	public void render() {
		// Clears to opaque black every frame before whichever phase is drawn.
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		if(isGameStarted){
			viewMaster.draw();
			if (!ViewConfigUi.isDesktop) {
				// Counts down by frame time; a press is accepted only at or below zero and then
				// re-arms to 0.1 s, so holding BACK at 60 fps (delta about 0.0167) fires once
				// every six frames rather than every frame.
				if (androidBackTimer >= 0) {
					androidBackTimer -= Gdx.graphics.getDeltaTime();
				}
				if (Gdx.input.isKeyPressed(Input.Keys.BACK) && androidBackTimer <= 0) {
					InputMaster.backClicked();
					androidBackTimer = 0.1f;
				}
			}
		} else if(isGameDisplay){
			characterSelectingScreen.draw();
		} else {
			loadingScreen.draw(assetLoadingManager.getProgress());
			// Both isLoaded and isDone must hold; setting isGameDisplay makes this block run once,
			// because later frames take the branch above.
			if(assetLoadingManager.isLoaded() && assetLoadingManager.isDone() && !isGameDisplay){
				isGameDisplay = true;

				// Managers are built only here, after loading is done, since several of them take
				// the loaded assets from assetLoadingManager.
				Settings.init();
				StringManager.create();
				InfoMaster.createMaps(assetLoadingManager);
				FontManager.create(assetLoadingManager);
				TextureManagerUi.create(assetLoadingManager);
				TextureManagerGame.create(assetLoadingManager);
				SoundManager.create(assetLoadingManager);
				ItemTemplatesManager.create();
				InputMaster.create();
				// Unlocks character index 0, whose CHARACTER_UNLOCK_COST entry is 0.
				SavedInfoManager.unlockPlayer(0);

				characterSelectingScreen = new CharacterSelectingScreen();
			}
		}
	}

	/**
	 * Replaces the model and view while keeping the selected player and the phase flags as they
	 * are.
	 */
	public static void restartGame(){
		modelMaster = new ModelMaster();
		viewMaster = new ViewMaster();
		modelMaster.init();
	}

	/**
	 * Needs the selection screen, which exists only after loading; render returns to it because
	 * isGameDisplay is still true.
	 */
	public static void backToCharacterSelecting(){
		isGameStarted=false;
		characterSelectingScreen.refresh();
	}
	
	@Override
	public void dispose () {
		// viewMaster only exists once a game has been started
		if (viewMaster != null) {
			viewMaster.dispose();
		}
	}

	/**
	 * Sets the player before ModelMaster is built, and ItemCodes.getWeaponType later uses that
	 * value as an array index.
	 */
	public static void startGame(int playerSelected) {
		isGameStarted = true;

		Settings.setPlayerSelected(playerSelected);
		modelMaster = new ModelMaster();
		viewMaster = new ViewMaster();
		modelMaster.init();
	}

	public static boolean isGameStarted(){
		return isGameStarted;
	}

	public static boolean isGameDisplay(){
		return isGameDisplay;
	}

	/**
	 * Valid only once loading has created the selection screen.
	 */
	public static void tapSelectCharacter(float x, float y){
		characterSelectingScreen.tap(x,y);
	}

	public static void showAndroidAd() {
		androidCommunication.generateInterstitialAd();
	}

	//endregion
}
