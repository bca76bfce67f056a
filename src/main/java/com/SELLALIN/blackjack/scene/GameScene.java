/*
 * Runs one blackjack round on screen for seat 0 (the player) and seat 1 (the dealer), from placing
 * chips through dealing, play and settling, and keeps the bankroll in the shared manager's
 * preferences. The constructor builds sprites, labels, game seats and menus, then calls startGame.
 * Chips dragged onto the bet table raise mGame.bet, and onBet deals and starts firstDeck, which
 * re-schedules itself through CCCallFunc to animate the opening cards. Hits pass through
 * checkCards, while a stand makes onStand re-run itself after each dealer draw until checkScore or
 * gameFinish settles the round. Touching the result tile calls nextRound, and the flags justDeal,
 * doubleFinish, betEnable and firstDecked carry the round's phase between these callbacks.
 */
package com.SELLALIN.blackjack.scene;

import android.view.MotionEvent;

import com.SELLALIN.blackjack.BlackJackManager;
import com.SELLALIN.blackjack.BlackJackManager.EffectType;
import com.SELLALIN.blackjack.game.Game;
import com.SELLALIN.blackjack.game.Player;
import com.SELLALIN.blackjack.scene.game.CCChip;
import com.SELLALIN.blackjack.scene.game.Card;
import com.SELLALIN.blackjack.scene.game.PlayerCard;
import com.SELLALIN.vegaskenomania.Keno;
import com.SELLALIN.vegaskenomania.scene.ChooseGameScene;
import com.applovin.adview.AppLovinInterstitialAd;

import java.util.Random;
import java.util.Vector;

import org.cocos2d.actions.instant.CCCallFunc;
import org.cocos2d.actions.interval.CCMoveTo;
import org.cocos2d.actions.interval.CCRotateTo;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.actions.interval.CCSpawn;
import org.cocos2d.layers.CCScene;
import org.cocos2d.menus.CCMenu;
import org.cocos2d.menus.CCMenuItemImage;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.nodes.CCSpriteFrameCache;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGRect;
import org.cocos2d.types.ccColor3B;

public class GameScene extends LandscapeScene {
	private final String fontname = "arial.ttf";
	/**
	 * One card view per seat; index 0 feeds the "your" point label and index 1 the dealer label.
	 */
	private PlayerCard[] mPlayerCards = new PlayerCard[Game.BLACKJACK_PLAYER_COUNT];
	public Game mGame;
	/**
	 * Face values by chip type index, in ascending order so onMaxBet can take chips greedily from
	 * the top.
	 */
	private int[] chipValue = { 1, 5, 25, 100 };
	private CCLabel lblPot = null;
	private CCLabel lblNet = null;
	private CCLabel lblYou = null;
	private CCLabel lblPrompt = null;
	private CCSprite betTable;
	private CCLabel lblDealerPoint = null;
	private CCLabel lblYourPoint = null;
	private CCMenu menuBet;
	private CCMenu menuPlay;
	private CCMenu menuSetting;
	private CCMenuItemImage btnBet;
	/**
	 * True after onBet deals and false after onHit, choosing which branch checkCards takes.
	 */
	private boolean justDeal;
	/**
	 * Set by onStand and gameFinish; onDouble reads it to learn whether the hit already ended the
	 * player's turn.
	 */
	private boolean doubleFinish = false;
	/**
	 * Backdrop of the result prompt; while it is visible a touch on it starts the next round.
	 */
	private CCSprite tile;
	public static final int autoPlayer = 1;
	/**
	 * Must equal the length of chipValue, because both chip loops index chipValue and chip with
	 * it.
	 */
	private int chipType = 4;
	private CCChip[] chip = new CCChip[chipType];
	/**
	 * Touch position where a chip drag began; the dragged chip moves by the touch's offset from
	 * this point.
	 */
	private float offsetX;
	private float offsetY;
	/**
	 * Copy of a palette chip being dragged, or null when no drag is in progress; movingChipNum is
	 * the palette index it came from.
	 */
	private CCChip movingChip = null;
	private int movingChipNum = 0;
	/**
	 * Chips drawn on the bet table, used for hit-testing and cleared at each startGame and
	 * onMinBet.
	 */
	private Vector<CCChip> bettedChips = new Vector<CCChip>();
	CCMenuItemImage btnInsurance;
	/**
	 * Gates chip dragging; onBet clears it and only startGame sets it again.
	 */
	private boolean betEnable = true;
	private BlackJackManager myBlackjack;

	/**
	 * Count of opening-deal animations already started, running from 0 to 4.
	 */
	private int firstDecked;

	public static CCScene scene() {
		CCScene sc = CCScene.node();
		GameScene layer = new GameScene();
		sc.addChild(layer);
		return sc;
	}

	/**
	 * The order is required: initSP creates the labels and tile, and initMenu creates btnBet,
	 * btnInsurance and both menus, all of which startGame uses. Preferences load before initGame
	 * copies the stored total.
	 */
	public GameScene() {
		super();
		mGame = new Game();
		settingLayer = null;
		myBlackjack = BlackJackManager.sharedBlackJackManager();
		myBlackjack.loadPreferences();
		myBlackjack.setSoundEnabled(myBlackjack.sound);
		initBG();
		initSP();
		initLabel();
		initGame();
		initMenu();
		startGame();
		setIsTouchEnabled(true);
		myBlackjack.playBGM(EffectType.BG_PLAY1);
	}

	/**
	 * Seats are created and initialised before the stored bankroll is copied into the game.
	 */
	private void initGame() {
		mGame.setPlayerId(0);
		for (int i = 0; i < Game.BLACKJACK_PLAYER_COUNT; i++) {
			mGame.createPlayer(i);
		}
		mGame.initPlayers();
		mGame.total = myBlackjack.total;
	}

	/**
	 * setBet runs after gameFinish has zeroed the bet, and the pot label and bet button are then
	 * forced to 0$ and disabled, so betting always starts from an empty pot. The drawn chips are
	 * removed here because nothing else discards them between rounds.
	 */
	public void startGame() {
		doubleFinish = false;
		menuBet.setVisible(true);
		menuPlay.setVisible(false);
		betEnable = true;
		btnInsurance.setVisible(false);
		setBet();
		lblPot.setString("0$");
		lblNet.setString("0$");
		lblYou.setString(String.format("%d$", mGame.total));
		btnBet.setIsEnabled(false);
		for (int i = 0; i < bettedChips.size(); i++) {
			CCChip chip = bettedChips.get(i);
			chip.removeFromParentAndCleanup(false);
		}
		bettedChips.clear();
		lblYourPoint.setString(" ");
		lblDealerPoint.setString(" ");
		lblPrompt.setVisible(false);
		mGame.startGame();
	}

	protected void initBG() {
		setAnchorPoint(0, 0);
		CCSprite spTable;
		spTable = CCSprite.sprite("images/table.png");
		spTable.setAnchorPoint(0, 0);
		spTable.setPosition(0, 0);
		addChild(spTable);
	}

	/**
	 * The bankroll is copied back and saved on any exit, including the scene switch done by
	 * onHome.
	 */
	@Override
	public void onExit() {
		CCSpriteFrameCache.sharedSpriteFrameCache().removeAllSpriteFrames();
		myBlackjack.total = mGame.total;
		myBlackjack.savePreferences();
		super.onExit();
	}

	/**
	 * The tile and prompt use z-orders 98 and 99 so they cover the cards, and the settings layer
	 * sits above them at 100. Seat i is laid out at y = 170 + 270*i, so the player row is at 170
	 * and the dealer row at 440.
	 */
	protected void initSP() {
		tile = CCSprite.sprite("images/tile.png");
		tile.setPosition(480, 370);
		addChild(tile, 98);
		tile.setVisible(false);
		betTable = CCSprite.sprite("images/betTable.png");
		betTable.setAnchorPoint(0, 1);
		betTable.setPosition(30, 320);
		addChild(betTable);
		betTable.setVisible(true);
		int i;
		for (i = 0; i < Game.BLACKJACK_PLAYER_COUNT; i++) {
			mPlayerCards[i] = new PlayerCard(this, i, 270, 170 + i * 270);
			mPlayerCards[i].setAnchorPoint(0, 1);
			mPlayerCards[i].setPosition(0, 0);
			addChild(mPlayerCards[i]);
		}
		for (i = 0; i < chipType; i++) {
			chip[i] = new CCChip(i);
			chip[i].setAnchorPoint(0, 1);
			// Palette chips step diagonally, e.g. chip 3 sits at (17 + 180, 180 - 75) = (197,
			// 105).
			chip[i].setPosition(CGPoint.make(17 + i * 60, 180 - i * 25));
			addChild(chip[i]);
		}
		// A rotated card back at (600, 580) stands for the deck; dealt cards start from this same
		// point and angle.
		Card card = new Card(0);
		card.setAnchorPoint(0, 0);
		card.setPosition(600, 580);
		card.setRotation(30f);
		addChild(card);
		lblPot = CCLabel.makeLabel(" ", fontname, 24);
		lblNet = CCLabel.makeLabel(" ", fontname, 24);
		lblYou = CCLabel.makeLabel(" ", fontname, 24);
		lblYourPoint = CCLabel.makeLabel(" ", fontname, 20);
		lblDealerPoint = CCLabel.makeLabel(" ", fontname, 20);
		lblPrompt = CCLabel.makeLabel(" ", fontname, 24);
		lblYourPoint.setAnchorPoint(0, 1);
		lblDealerPoint.setAnchorPoint(0, 1);
		lblPrompt.setAnchorPoint(0.5f, 0.5f);
		lblPrompt.setColor(ccColor3B.ccBLACK);
		addChild(lblPot);
		addChild(lblNet);
		addChild(lblYou);
		addChild(lblYourPoint);
		addChild(lblDealerPoint);
		addChild(lblPrompt, 99);
		lblPot.setPosition(95, 512);
		lblNet.setPosition(95, 404);
		lblYou.setPosition(82, 37);
		lblYourPoint.setPosition(215, 310);
		lblDealerPoint.setPosition(215, 540);
		lblPrompt.setPosition(480, 380);
	}

	/**
	 * Play touches are switched back on here because gameFinish switches them off, and firstDecked
	 * restarts so the next deal animates from the first card.
	 */
	public void nextRound() {
		menuPlay.setVisible(false);
		menuBet.setVisible(true);
		menuPlay.setIsTouchEnabled(true);
		for (int i = 0; i < Game.BLACKJACK_PLAYER_COUNT; i++) {
			mPlayerCards[i].empty();
		}
		firstDecked = 0;
		startGame();
	}

	protected void initLabel() {
	}

	/**
	 * Menu callbacks are named by string, so each target method must keep its name and public
	 * (Object) signature. The bet and play menus share the x positions 510, 680 and 850, and only
	 * one of them is visible at a time.
	 */
	protected void initMenu() {
		btnBet = CCMenuItemImage.item("images/button/bet.png",
				"images/button/bet-press.png",
				"images/button/bet-disabled.png", this, "onBet");
		btnBet.setPosition(850, 80);
		CCMenuItemImage btnMaxBet = CCMenuItemImage.item(
				"images/button/max-bet.png",
				"images/button/max-bet-press.png",
				"images/button/max-bet-disabled.png", this, "onMaxBet");
		btnMaxBet.setPosition(680, 80);
		CCMenuItemImage btnMinBet = CCMenuItemImage.item(
				"images/button/min-bet.png",
				"images/button/min-bet-press.png",
				"images/button/min-bet-disabled.png", this, "onMinBet");
		btnMinBet.setPosition(510, 80);
		menuBet = CCMenu.menu(btnBet, btnMaxBet, btnMinBet);
		menuBet.setPosition(0, 0);
		addChild(menuBet);
		menuBet.setVisible(true);
		CCMenuItemImage btnDouble = CCMenuItemImage.item(
				"images/button/double.png",
				"images/button/double-press.png", this, "onDouble");
		btnDouble.setPosition(510, 80);
		CCMenuItemImage btnStand = CCMenuItemImage.item(
				"images/button/stand.png",
				"images/button/stand-press.png", this, "onMenuStand");
		btnStand.setPosition(680, 80);
		CCMenuItemImage btnHit = CCMenuItemImage.item("images/button/hit.png",
				"images/button/hit-press.png", this, "onHit");
		btnHit.setPosition(850, 80);
		btnInsurance = CCMenuItemImage.item("images/button/insurance.png",
				"images/button/insurance.png", this, "onInsurance");
		btnInsurance.setVisible(false);
		btnInsurance.setPosition(850, 150);
		menuPlay = CCMenu.menu(btnDouble, btnStand, btnHit, btnInsurance);
		menuPlay.setPosition(0, 0);
		menuPlay.setVisible(false);
		addChild(menuPlay);
		CCMenuItemImage btnHome = CCMenuItemImage.item(
				"images/button/home.png", "images/button/home1.png", this,
				"onHome");
		btnHome.setPosition(780, 590);
		CCMenuItemImage btnReset = CCMenuItemImage.item(
				"images/button/repeat.png", "images/button/repeat1.png", this,
				"onRepeat");
		btnReset.setPosition(920, 590);
		CCMenuItemImage btnSetting = CCMenuItemImage.item(
				"images/button/process.png", "images/button/process1.png",
				this, "onSetting");
		btnSetting.setPosition(850, 590);
		menuSetting = CCMenu.menu(btnHome, btnReset, btnSetting);
		menuSetting.setPosition(0, 0);
		addChild(menuSetting);
	}

	public void onHome(Object sender) {
		AppLovinInterstitialAd.show(CCDirector.sharedDirector().getActivity());
		CCDirector.sharedDirector().replaceScene(ChooseGameScene.scene(Keno.activity));
	}

	/**
	 * Resets the bankroll to 2000 in both the manager and the game, saves it, and restarts the
	 * round.
	 */
	public void onRepeat(Object sender) {
		myBlackjack.total = 2000;
		myBlackjack.savePreferences();
		mGame.total = 2000;
		nextRound();
	}

	private SettingLayer settingLayer = null;

	/**
	 * Touches on the layer and all three menus stay off while settings are open. The layer and its
	 * own OK/cancel menu, a local menu separate from the field of the same name, are built only on
	 * first use.
	 */
	public void onSetting(Object sender) {
		setIsTouchEnabled(false);
		menuBet.setIsTouchEnabled(false);
		menuPlay.setIsTouchEnabled(false);
		menuSetting.setIsTouchEnabled(false);
		if (settingLayer == null) {
			settingLayer = new SettingLayer();
			settingLayer.setPosition(CGPoint.zero());
			addChild(settingLayer, 100);
			CCMenuItemImage btnOK = CCMenuItemImage.item(
					"images/button/accept.png", "images/button/accept0.png",
					this, "onAccept");
			btnOK.setPosition(430, 140);
			CCMenuItemImage btnCancel = CCMenuItemImage.item(
					"images/button/delete.png", "images/button/delete0.png",
					this, "onCancel");
			btnCancel.setPosition(530, 140);
			CCMenu menuSetting = CCMenu.menu(btnOK, btnCancel);
			menuSetting.setPosition(0, 0);
			settingLayer.addChild(menuSetting);
		}
		settingLayer.setVisible(true);
	}

	/**
	 * Passing true to onClose commits the settings and false discards them; both handlers then
	 * restore every touch target.
	 */
	public void onAccept(Object sender) {
		settingLayer.setVisible(false);
		settingLayer.onClose(true);
		setIsTouchEnabled(true);
		menuSetting.setIsTouchEnabled(true);
		menuBet.setIsTouchEnabled(true);
		menuPlay.setIsTouchEnabled(true);
	}

	public void onCancel(Object sender) {
		settingLayer.setVisible(false);
		settingLayer.onClose(false);
		setIsTouchEnabled(true);
		menuBet.setIsTouchEnabled(true);
		menuPlay.setIsTouchEnabled(true);
		menuSetting.setIsTouchEnabled(true);
	}

	/**
	 * Clearing justDeal makes checkCards test for a bust or 21 instead of blackjack. The new card
	 * is added to the game hand and to seat 0's view face up.
	 */
	public void onHit(Object sender) {
		AppLovinInterstitialAd.show(CCDirector.sharedDirector().getActivity());
		Player player = mGame.getPlayer(0);
		justDeal = false;
		int cardID = mGame.getCard();
		player.getCards().add(cardID);
		Card card = new Card(cardID);
		card.showFront(true);
		mPlayerCards[0].addCard(card);
		mPlayerCards[0].doDeck();
		setPoint(true);
		checkCards();
	}

	/**
	 * Result codes are 0 for a push, 1 for a player win and 2 for a dealer win. An ace adds 10
	 * when the total stays at 21 or less, e.g. A+6 gives 7 + 10 = 17, which loses to a dealer 10+8
	 * = 18 with code 2.
	 */
	private void checkScore() {
		if (mGame.getPlayer(1).getTotal() > 21)
			gameFinish(1, true, false);
		else {
			int playerTotal;
			if (mGame.getPlayer(0).containsAce()) {
				if (mGame.getPlayer(0).getTotal() + 10 > 21)
					playerTotal = mGame.getPlayer(0).getTotal();
				else
					playerTotal = mGame.getPlayer(0).getTotal() + 10;
			} else
				playerTotal = mGame.getPlayer(0).getTotal();
			int dealerTotal;
			if (mGame.getPlayer(1).containsAce()) {
				if (mGame.getPlayer(1).getTotal() + 10 > 21)
					dealerTotal = mGame.getPlayer(1).getTotal();
				else
					dealerTotal = mGame.getPlayer(1).getTotal() + 10;
			} else
				dealerTotal = mGame.getPlayer(1).getTotal();
			if (playerTotal > dealerTotal)
				gameFinish(1, false, false);
			else if (playerTotal == dealerTotal) {
				gameFinish(0, false, false);
			} else
				gameFinish(2, false, false);
		}
	}

	/**
	 * The menu passes a sender, while CCCallFunc calls the no-argument onStand; this wrapper links
	 * the two.
	 */
	public void onMenuStand(Object obj) {
		onStand();
	}

	/**
	 * Every call reveals the dealer's hole card (index 1) and tests it again. A dealer blackjack
	 * loses the round with the blackjack flag, so insurance can apply. Below a soft 17, e.g. 5+A =
	 * 6 + 10 = 16, one card is drawn and flown to x = 270 + 30*(count-1), y = 440, and the
	 * sequence calls onStand again after 0.3 s. This repeats until the dealer reaches 17 and
	 * checkScore settles.
	 */
	public void onStand() {
		doubleFinish = true;
		Player player = mGame.getPlayer(1);
		mPlayerCards[1].getCard(1).showFront(true);
		setPoint(false);
		if (player.isBlackJack()) {
			gameFinish(2, false, true);
		} else if (player.getTotal()
				+ (player.containsAce() && player.getTotal() + 10 <= 21 ? 10 : 0) < 17) {
			int cardID = mGame.getCard();
			Card card = new Card(cardID);
			card.showFront(true);
			mGame.getPlayer(1).addCard(cardID);
			mPlayerCards[1].addCard(card);
			card.setAnchorPoint(0, 0);
			card.setPosition(600, 580);
			card.setRotation(30f);
			CGPoint target = CGPoint
					.make(270 + (player.getCardCount() - 1) * 30, 440);
			CCMoveTo move_to = CCMoveTo.action(0.3f, target);
			CCRotateTo rotate_to = CCRotateTo.action(0.3f, 0);
			CCSpawn moverot = CCSpawn.actions(move_to, rotate_to);
			CCSequence seq = CCSequence.actions(moverot,
					CCCallFunc.action(this, "onStand"));
			myBlackjack.playEffect(EffectType.EF_CARDTHROW);
			card.runAction(seq);
		} else
			checkScore();
	}

	public void onDouble(Object sender) {
		// A double is capped at the bankroll, e.g. a bet of 150 with a total of 200 becomes 200,
		// not 300.
		mGame.bet = Math.min(mGame.bet * 2, mGame.total);
		setBet();
		onHit(null);
		// If the hit inside onHit ended the round or stood the player, gameFinish or onStand has set
		// doubleFinish, and the dealer must not play again.
		if (!doubleFinish)
			onStand();

	}

	/**
	 * Insurance only changes the dealer-blackjack loss in gameFinish, where it halves the amount
	 * lost.
	 */
	public void onInsurance(Object sender) {
		mGame.insured = true;
		setBet();
	}

	public void onMaxBet(Object sender) {
		// The top-up respects both a 200 ceiling and the bankroll, e.g. a bet of 37 with a total
		// of 50 gives min(163, 13) = 13, drawn greedily as 5, 5, 1, 1, 1.
		int toBet = Math.min(200 - mGame.bet, mGame.total - mGame.bet);
		if (toBet != 0) {
			for (int i = chipType - 1; i >= 0; i--)
				while (toBet / chipValue[i] > 0) {
					toBet -= chipValue[i];
					addChips(i);
				}
		}
		// The chips added above are only drawn; the game's bet amount is changed by setMaxBet.
		mGame.setMaxBet();
		setBet();
	}

	/**
	 * The parameter hides the field of the same name and picks the chip face. The position is
	 * random within the bet table texture less 30 pixels; because the table is anchored top-left,
	 * y is subtracted from its top edge.
	 */
	private void addChips(int chipType) {
		CCChip chip = new CCChip(chipType);
		Random rnd = new Random();
		int x = rnd.nextInt((int) (betTable.getTexture().getWidth() - 30));
		int y = rnd.nextInt((int) betTable.getTexture().getHeight() - 30);
		chip.setAnchorPoint(0, 1);
		chip.setPosition(betTable.getPosition().x + x - 10,
				betTable.getPosition().y + 10 - y);
		bettedChips.add(chip);
		addChild(chip);
	}

	/**
	 * Does nothing when the bankroll is empty or the bet is already 1. Otherwise every drawn chip
	 * is replaced by a single chip of the lowest value.
	 */
	public void onMinBet(Object sender) {
		if (mGame.total <= 0 || mGame.bet == 1)
			return;
		for (int i = 0; i < bettedChips.size(); i++)
			bettedChips.get(i).removeFromParentAndCleanup(false);
		mGame.bet = 0;
		bettedChips.clear();
		addChips(0);
		mGame.setMinBet();
		setBet();
	}

	/**
	 * The bet stays counted in total until gameFinish, so the "you" label shows total minus bet as
	 * the money still free.
	 */
	private void setBet() {
		if (mGame.bet == 0)
			btnBet.setIsEnabled(false);
		else
			btnBet.setIsEnabled(true);
		if (!mGame.insured)
			lblPot.setString(String.format("%d$", mGame.bet));
		else
			lblPot.setString(String.format("%d$ Insured", mGame.bet));
		lblYou.setString(String.format("%d$", mGame.total - mGame.bet));
	}

	/**
	 * With an ace both readings are shown, e.g. A+6 displays "7/17".
	 */
	private void setPoint(boolean player) {
		if (player) {
			if (mGame.getPlayer(0).containsAce())
				lblYourPoint.setString(String.format("%d/%d", mGame.getPlayer(0)
						.getTotal(), mGame.getPlayer(0).getTotal() + 10));
			else
				lblYourPoint.setString(String.format("%d", mGame.getPlayer(0)
						.getTotal()));
		} else if (mGame.getPlayer(1).containsAce())
			lblDealerPoint.setString(String.format("%d/%d", mGame.getPlayer(1)
					.getTotal(), mGame.getPlayer(1).getTotal() + 10));
		else
			lblDealerPoint.setString(String.format("%d", mGame.getPlayer(1)
					.getTotal()));
	}

	/**
	 * The hole card is revealed and play touches are blocked until nextRound. A blackjack pays 1.5
	 * times the bet truncated to int, e.g. a bet of 25 on 1000 gives (int)1037.5 = 1037. An
	 * insured loss to a dealer blackjack costs bet/2, e.g. 25/2 = 12. A push leaves the total
	 * unchanged. The total is then saved and the bet zeroed.
	 */
	public void gameFinish(int code, boolean bust, boolean blackjack) {
		doubleFinish = true;
		menuPlay.setIsTouchEnabled(false);
		mPlayerCards[1].getCard(1).showFront(true);
		setPoint(false);
		if (code == 1)
			myBlackjack.playEffect(EffectType.EF_WIN);

		else if (code == 2)
			myBlackjack.playEffect(EffectType.EF_LOSE);

		int minus;
		if (code == 0)
			setPrompt("Dealer and Player Card Matches. Game Draw", 0);
		else if (code == 1) {
			if (blackjack) {
				mGame.total = (int) (mGame.total + 1.5 * mGame.bet);
				setPrompt("BlackJack! You Wins.", (int) (1.5 * mGame.bet));
			} else {
				mGame.total += mGame.bet;
				if (bust)
					setPrompt("Dealer Bust. You Wins", mGame.bet);
				else
					setPrompt("You cards is higher than dealer. You wins.",
							mGame.bet);
			}
		} else if (code == 2) {
			if (mGame.insured && blackjack) {
				mGame.insured = false;
				mGame.total -= mGame.bet / 2;
				minus = -mGame.bet / 2;
			} else {
				mGame.total -= mGame.bet;
				minus = -mGame.bet;
			}
			if (bust)
				setPrompt("You Bust. Dealer Wins.", -mGame.bet);
			else if (blackjack)
				setPrompt("Blackjack for Dealer. Dealer Wins.", minus);
			else
				setPrompt("You cards is lower than dealer. Dealer Wins.",
						-mGame.bet);
		}
		myBlackjack.total = mGame.total;
		myBlackjack.savePreferences();
		mGame.bet = 0;
		setBet();
	}

	/**
	 * Any profit of 0 or less, including a push, is shown in red.
	 */
	private void setPrompt(String st, int profit) {
		tile.setVisible(true);
		if (st != "")
			lblPrompt.setString(st);
		else
			lblPrompt.setString(" ");
		lblNet.setString(String.format("%d$", profit));
		if (profit > 0)
			lblNet.setColor(ccColor3B.ccGREEN);
		else
			lblNet.setColor(ccColor3B.ccRED);
		lblPrompt.setVisible(true);
	}

	private void removePrompt() {
		tile.setVisible(false);
		lblNet.setColor(ccColor3B.ccWHITE);
		lblNet.setString("0$");
		lblPrompt.setVisible(false);
	}

	/**
	 * Straight after the deal this shows insurance when the dealer's first card id is a multiple
	 * of 100, and settles naturals: blackjack on both seats pushes, and blackjack on the player's
	 * seat alone pays 1.5 times. A dealer natural alone is left for onStand. After a hit, going
	 * over 21 is a bust loss, and a hard or soft 21 stands automatically, e.g. A+5+5 gives 11 + 10
	 * = 21.
	 */
	public void checkCards() {
		if (justDeal) {
			if (mGame.getPlayer(1).getCards().firstElement() % 100 == 0)
				btnInsurance.setVisible(true);
			if (mGame.getPlayer(0).isBlackJack())
				if (mGame.getPlayer(1).isBlackJack())
					gameFinish(0, false, false);
				else
					gameFinish(1, false, true);
		} else {
			btnInsurance.setVisible(false);
			if (!mGame.getPlayer(0).containsAce()) {
				if (mGame.getPlayer(0).getTotal() > 21)
					gameFinish(2, true, false);
				else if (mGame.getPlayer(0).getTotal() == 21)
					onStand();
			} else if (mGame.getPlayer(0).getTotal() + 10 >= 21) {
				if (mGame.getPlayer(0).getTotal() > 21)
					gameFinish(2, true, false);
				else if (mGame.getPlayer(0).getTotal() == 21)
					onStand();
				else if (mGame.getPlayer(0).getTotal() + 10 == 21)
					onStand();
			}
		}
	}

	/**
	 * Play touches stay off until firstDeck reaches its third card. With two seats of two cards, i
	 * + j equals 2 only for the dealer's second card, which stays face down as the hole card.
	 */
	public void onBet(Object sender) {
		if (mGame.bet <= 0)
			return;
		myBlackjack.playEffect(EffectType.EF_BIDME);
		betEnable = false;
		menuBet.setVisible(false);
		menuPlay.setVisible(true);
		menuPlay.setIsTouchEnabled(false);
		mGame.dealCard();
		for (int i = 0; i < Game.BLACKJACK_PLAYER_COUNT; i++) {
			Player player = mGame.getPlayer(i);
			for (int j = 0; j < Game.BLACKJACK_INIT_CARD_NUM; j++) {
				Card card = new Card(player.getCards().get(j));
				card.setAnchorPoint(0, 0);
				card.setPosition(600, 580);
				card.setRotation(30f);
				if (i + j != 2)
					card.showFront(true);
				mPlayerCards[i].addCard(card);
				justDeal = true;
			}
		}
		firstDecked = 0;
		firstDeck();
	}

	/**
	 * Animation n moves card n % 2 of seat n / 2 to (270 + 30*(n % 2), 170 + 270*(n / 2)), e.g. n
	 * = 2 lands at (270, 440). Each animation except the fourth calls firstDeck again when it
	 * ends.
	 */
	public void firstDeck() {
		int playerID = 0;
		if (firstDecked >= 2)
			playerID = 1;
		Card card = mPlayerCards[playerID].getCard(firstDecked % 2);
		card.setAnchorPoint(0, 0);
		card.setPosition(600, 580);
		card.setRotation(30f);
		CGPoint target = CGPoint.make(270 + (firstDecked % 2) * 30, 170 + (firstDecked / 2) * 270);
		CCMoveTo move_to = CCMoveTo.action(0.3f, target);
		CCRotateTo rotate_to = CCRotateTo.action(0.3f, 0);
		CCSpawn moverot = CCSpawn.actions(move_to, rotate_to);
		CCSequence seq;
		if (firstDecked == 3) {
			seq = CCSequence.actions(moverot);
			firstDecked++;
		} else {
			seq = CCSequence.actions(moverot, CCCallFunc.action(this, "firstDeck"));
			firstDecked++;
		}
		// The counter becomes 3 while the dealer's first card is being dealt, so the points, play
		// touches and natural check start before the hole card finishes moving.
		if (firstDecked == 3) {
			mPlayerCards[0].DeckCard = 2;
			mPlayerCards[1].DeckCard = 2;
			setPoint(true);
			menuPlay.setIsTouchEnabled(true);
			checkCards();
		}
		myBlackjack.playEffect(EffectType.EF_CARDTHROW);
		card.runAction(seq);
	}

	public void onSound(Object sender) {

	}

	@Override
	public boolean ccTouchesBegan(MotionEvent event) {
		return actionBegan(convertTouchToNodeSpace(event));
	}

	@Override
	public boolean ccTouchesMoved(MotionEvent event) {
		return actionMove(convertTouchToNodeSpace(event));
	}

	@Override
	public boolean ccTouchesEnded(MotionEvent event) {
		return actionEnd(convertTouchToNodeSpace(event));
	}

	/**
	 * A drop on the bet table keeps the chip only if mGame.addBet accepts its value; a rejected
	 * chip, or a drop anywhere else, removes the dragged copy.
	 */
	private boolean actionEnd(CGPoint pt) {
		if ((movingChip == null) || (!betEnable))
			return true;
		else if (CGRect.containsPoint(betTable.getBoundingBox(), pt)) {
			CGPoint orgPos = chip[movingChipNum].getPosition();
			movingChip.setPosition(CGPoint.ccp(orgPos.x + pt.x - offsetX,
					orgPos.y + pt.y - offsetY));
			if (mGame.addBet(movingChip.getValue()))
				bettedChips.add(movingChip);
			else
				movingChip.removeFromParentAndCleanup(false);
			movingChip = null;
			setBet();
		} else {
			movingChip.removeFromParentAndCleanup(false);
			movingChip = null;
		}
		return true;
	}

	private boolean actionMove(CGPoint pt) {
		if (movingChip != null) {
			// The chip follows the finger: palette position plus the touch's offset from where the
			// drag began.
			CGPoint orgPos = chip[movingChipNum].getPosition();
			movingChip.setPosition(CGPoint.ccp(orgPos.x + pt.x - offsetX,
					orgPos.y + pt.y - offsetY));
		}
		return true;
	}

	/**
	 * A touch on the shown result tile clears the prompt and begins a new round. While betting is
	 * open, a touch on a palette chip starts a drag, and a touch on a bet chip, searched from the
	 * last one added, takes its value back off the bet.
	 */
	private boolean actionBegan(CGPoint pt) {
		if ((tile.getVisible())
				&& (CGRect.containsPoint(tile.getBoundingBox(), pt))) {
			removePrompt();
			nextRound();
		}
		if (betEnable) {
			for (int i = 0; i < chipType; i++) {
				if (CGRect.containsPoint(chip[i].getBoundingBox(), pt)) {
					movingChip = new CCChip(i);
					movingChip.setAnchorPoint(0, 1);
					movingChip.setPosition(chip[i].getPosition());
					addChild(movingChip);
					movingChipNum = i;
					offsetX = pt.x;
					offsetY = pt.y;
					break;
				}
			}
			if (bettedChips.size() > 0)
				for (int i = bettedChips.size() - 1; i >= 0; i--)
					if (CGRect.containsPoint(
							bettedChips.get(i).getBoundingBox(), pt)) {
						mGame.removeBet(bettedChips.get(i).getValue());
						bettedChips.get(i).removeFromParentAndCleanup(false);
						bettedChips.remove(i);
						setBet();
						break;
					}
		}
		return true;
	}

}
