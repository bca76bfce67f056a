/*
 * Holds one seat's hand as encoded card ints and scores it. The rank index is card % 100, and a
 * card counts rank index + 1 capped at 10, so an ace counts 1. getCards returns the live vector,
 * so a caller's edits change the hand.
 */
package com.SELLALIN.blackjack.game;

import java.util.Vector;

public class Player {


	protected Vector<Integer> cards = new Vector<Integer>();
	
	private Game mGame = null;

	boolean stand;


	protected Player(Game game, int index) {
		mGame = game;
		stand = false;
	}
	

	
    public Vector<Integer> getCards(){
    	return cards;
    }
    

	public void addCard(int card) {
		//add an element to the end of the vactor
		cards.add(card);

	}
	

	/**
	 * Positions at or past the end are ignored.
	 */
	protected void removeCard(int pos) {

		if(  cards.size()> pos){
			cards.remove(pos);
		}

	}
	
	
	public boolean isBlackJack(){
		
		boolean black = false;
		boolean ten = false;
		
		// Needs at least two cards and looks only at the first two; cards 0 and 312 are an ace
		// plus a ten-valued card, so the result is true.
		for(int i=0; i< Game.BLACKJACK_INIT_CARD_NUM; i++){
		
			if(  cards.get(i) % 100 >= 9 )
				ten = true;
		}
		
		for(int i=0; i< Game.BLACKJACK_INIT_CARD_NUM; i++){
			
			if(  cards.get(i) % 100 == 0 )
				black = true;
		}
		
		return black & ten;
	}
	
	

	public boolean containsAce(){
		
		boolean haveAce = false;

		for(int i=0; i< cards.size(); i++){
					
	            if(  cards.get(i) % 100 == 0 )
	            	haveAce = true;       	
		}
		
		return haveAce;
		
	}

	public int getTotal(){

		int total = 0;
		

		for(int i=0; i< cards.size(); i++){
			// For cards 0 and 312 this gives 1 + 10 = 11; containsAce lets a caller decide whether
			// to count an ace higher.
			total += Math.min(  (cards.get(i) + 1)% 100 , 10  );      	
		}	

		return total;
	}



	public int getCardCount() {
		return cards.size();
	}

	
	protected  int card(int pos){
		return cards.get(pos);
	}
	
	protected int[] cardArray(){

		// Filled with unboxed values, so changing the array leaves the hand untouched.
		int [] rtnCards = new int[ cards.size()];
		
		for(int i=0; i< cards.size(); i++){
			rtnCards[i] =   cards.get(i);      	
		}	
		
		return rtnCards;

	}
	

	public boolean isStand(){
		return stand;
	}
	

}
