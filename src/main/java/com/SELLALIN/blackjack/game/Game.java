/*
 * Holds the betting and dealing state for a two-seat table. A card is an int equal to 100 * suit +
 * rank index, where rank index 0 is the ace and 12 the highest rank, so 211 is the heart with rank
 * index 11; Player reads it back with % 100. dealCard rebuilds the 52-card deck and draws two
 * random cards per seat, so both seats must first exist through createPlayer. The bet changes
 * through addBet, setMinBet, setMaxBet and removeBet, bounded by total and maxBet.
 */
package com.SELLALIN.blackjack.game;

import java.util.Random;
import java.util.Vector;

public class Game {

	public static final int CARD_TYPE_DIAMOND = 0;
	public static final int CARD_TYPE_CLUB = 1;
	public static final int CARD_TYPE_HEART = 2;
    public static final int CARD_TYPE_SPADE= 3;
	
	//card total num is 52
    public static final int BLACKJACK_CARD_NUM_TYPE = 13;
    public static final int BLACKJACK_TYPE_CARDS = 4;
    
 // initial card count    
    public static final int BLACKJACK_INIT_CARD_NUM = 2;
    public static final int BLACKJACK_PLAYER_COUNT = 2;
	

	public static int currentPlayer;
	

	public int bet = 0;
	

	private int maxBet = 200;
	

	private int minBet = 1;

	public int total = 2000;
	

	public boolean insured = false;

	protected int firstCard = -1;  // indicates the identifier of first card.



	private Vector<Integer> mCards = new Vector<Integer>();
	
	

	private Player[] mPlayers = new Player[BLACKJACK_PLAYER_COUNT];
	

	private int mPlayerId = -1;
	

	private int mCurrentPlayer = 0;

	private int mFirstPlayer = 0;
	

	private int mPlayerIndex = 0;
	
	

	public Game(){
		total = 2000;
		mFirstPlayer = 0;
		mCurrentPlayer = mFirstPlayer;
		mPlayerIndex = 0;
	}	
	

	 
	

	 

	
	public void setMaxBet(){	
		// For example, total 150 gives a bet of 150, and total 500 gives 200.
		bet = Math.min(maxBet, total);

	}
	

	public void setMinBet(){
		bet = minBet;

	}
	
	

	public void removeBet(int value){
		bet -= value;

	}

	public boolean addBet(int value) {
		boolean ret = false;

		// Accepted only if the new bet fits both the chips held and maxBet; with total 150, bet
		// 100 and value 60, 160 exceeds 150, so it returns false and bet stays 100.
		if (total >= bet + value && bet + value <= maxBet) {
			bet += value;
			ret = true;
		}

		return ret;
	}
	
	

	private void initCards() {

		mCards.clear();
		// add 52 numbers into vector
		for (int i = 0; i < BLACKJACK_TYPE_CARDS; i++) {
			for (int j = 0; j < BLACKJACK_CARD_NUM_TYPE; j++) {
				mCards.add(100 * i + j);
			}
		}

	}
	
	

	public int getCard() {
		Random rnd = new Random();
		// Throws when the deck is empty, because nextInt needs a positive bound; each draw removes
		// its card, so none repeats until initCards runs again.
		int order = rnd.nextInt(mCards.size());

		int rtnValue = mCards.get(order);
		mCards.remove(order);
		return rtnValue;
	}
	
	

	public Player createPlayer(int index) {

		Player pPlayer = new Player(this, index);

		// Index must be 0 or 1; a later call with the same index replaces the earlier player.
		mPlayers[index] = pPlayer;

		return pPlayer;

	}

	public void initPlayers() {

	}

	
	public Player getPlayer(int index) {

		return mPlayers[index];
	}

	public void setPlayerId(int index) {
		mPlayerId = index;

	}


	private void nextRound() {
		mCurrentPlayer = mFirstPlayer;
		mPlayerIndex = 0;
		
	}
	

	public int getCurrentPlayerId() {

			// Taking the counter modulo 2 maps it onto a seat.
			return mCurrentPlayer % BLACKJACK_PLAYER_COUNT;
	}
	

	private void nextOrder() {

		mPlayerIndex++;
		if (mPlayerIndex > BLACKJACK_PLAYER_COUNT) {
			mPlayerIndex %= BLACKJACK_PLAYER_COUNT;
		}

	}
	
	/**
	 * Resets the bet, the turn order and insurance; it leaves cards, players and total as they
	 * are.
	 */
	public void startGame() {

		bet = 0;
		
		mFirstPlayer = 0;
		mCurrentPlayer = mFirstPlayer;
		mPlayerIndex = 0;
		insured = false;
	
	}
	
	

	public void dealCard(){
		
		initCards();
		
		for (int i = 0; i < BLACKJACK_PLAYER_COUNT; i++) {
			Player pPlayer = getPlayer(i);

			// Empties the previous hand so each seat holds exactly two cards after dealing.
			pPlayer.cards.clear();

			// deal 2 player cards
			for (int j = 0; j < BLACKJACK_INIT_CARD_NUM; j++) {
				int nCard = getCard();
				pPlayer.addCard(nCard);
			}
		}
		
	}
	
	
	
	public int playPlayer(int move)
	{
		return -1;

	}

	
}
