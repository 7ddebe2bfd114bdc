/*
 * Manages up to two pets of one kind that gain abilities level by level. The constructor picks two
 * mount points from the kind, then reaches the level through setSTATE in steps. Level 0 clears the
 * list and adds the first pet, level 1 adds the second, and levels 2 and 3 reconfigure pets 0 and
 * 1, so the steps must run in ascending order. When Wear is true, the level is read from and
 * written back to Data.rom_chongwukind_LV at index Data.Roms.
 */
package com.renmelor.mengniang.player;

import com.renmelor.mengniang.Data;
import com.wiyun.engine.actions.Action;
import com.wiyun.engine.actions.IntervalAction;
import com.wiyun.engine.actions.RepeatForever;
import com.wiyun.engine.actions.RotateTo;
import com.wiyun.engine.nodes.Node;
import com.wiyun.engine.types.WYPoint;

import java.util.ArrayList;

public class MengMengPet extends Node{
	public static final int s_state0 = 0,
			s_state1 = 1,
			s_state2 = 2,
			s_state3 = 3;
	int petkind;
	/**
	 * Two mount points: the first pet is placed at entry 0 and the second at entry 1.
	 */
	WYPoint rocketPoint[] = new WYPoint[2];
	/**
	 * Stays -1 until the first setSTATE, and remains -1 if a worn pet's stored level is outside 0
	 * to 3.
	 */
	public int STATE = -1;
	public ArrayList<Pet> pets;
	boolean Wear;
	
	protected MengMengPet(int i,boolean Wear){
		autoRelease(true);
		pets = new ArrayList<Pet>();
		this.Wear = Wear;
		petkind = i;
		setrocketPositions(i);
		if(Wear){
			// Replays every level from 0 up to the stored one, because each level builds on the
			// pets the earlier ones made; a stored 2 runs steps 0, 1 and 2.
			switch (Data.rom_chongwukind_LV[Data.Roms]) {
			case s_state0:
				 setSTATE(s_state0);
				break;
			case s_state1:
				 setSTATE(s_state0);
				 setSTATE(s_state1);
				break;
			case s_state2:
				 setSTATE(s_state0);
				 setSTATE(s_state1);
				 setSTATE(s_state2);
				break;
			case s_state3:
				 setSTATE(s_state0);
				 setSTATE(s_state1);
				 setSTATE(s_state2); 
				 setSTATE(s_state3);
				break;
			default:
				break;
			}
		}
		else{
			setSTATE(s_state0);
		}
	}
	public static MengMengPet make(int i,boolean Wear){
		return new MengMengPet(i,Wear);
	}
	/**
	 * Kinds 0 to 2 stack both points below the centre at y -85 and -155, and kinds 3 and 4 put
	 * them at x -85 and +85; any other kind leaves both entries null.
	 */
	private void setrocketPositions(int rocketIndex){
		switch (rocketIndex) {
		case 0:
			rocketPoint[0] = WYPoint.make(0.0f,-85.0f);
			rocketPoint[1] = WYPoint.make(0.0f,-155.0f);
			break;
		case 1:
			rocketPoint[0] = WYPoint.make(0.0f,-85.0f);
			rocketPoint[1] = WYPoint.make(0.0f,-155.0f);
			break;
		case 2:
			rocketPoint[0] = WYPoint.make(0.0f,-85.0f);
			rocketPoint[1] = WYPoint.make(0.0f,-155.0f);
			break;
		case 3:
			rocketPoint[0] = WYPoint.make( -85.0f, -30.0f);
			rocketPoint[1] = WYPoint.make(85.0f, -30.0f);
			break;
		case 4:
			rocketPoint[0] = WYPoint.make( -85.0f, 0.0f);
			rocketPoint[1] = WYPoint.make(85.0f, 0.0f);
			break;
		default:
			break;
		}
	}
	/**
	 * Runs the remaining steps in order to reach level 3; at level 3, or any other value, it
	 * changes nothing.
	 */
	public void STATEMAX(){
		if(STATE == s_state0){
			setSTATE(s_state1);
			setSTATE(s_state2);
			setSTATE(s_state3);
		}
		else if(STATE == s_state1){
			setSTATE(s_state2);
			setSTATE(s_state3);
		}
		else if(STATE == s_state2){
			setSTATE(s_state3);
		}
	}
	public void setSTATE(int state){
		// Only a repeated 4 returns early; a repeated level from 0 to 3 runs its step again, so a
		// repeated 0 clears and rebuilds the pets.
		if (state == STATE && state == 4 ){
			return;
		}
		STATE = state;
		switch (STATE) {
		case s_state0:
			getMengMengPet(STATE);
			break;
		case s_state1:
			getMengMengPet(STATE);
			break;
		case s_state2:
			getMengMengPet(STATE);
			break;
		case s_state3:
			getMengMengPet(STATE);
			break;
		default:
			break;
		}
		// Written after every call, including values no step handles, so for a worn pet the stored
		// level always matches STATE.
		if(Wear){
			Data.rom_chongwukind_LV[Data.Roms] = STATE;
		}
	}
	/**
	 * Kinds outside 0 to 4 match no case, so no pets are made at any level.
	 */
	public void getMengMengPet(int state){
		switch(petkind){
		case 0:
			MengMengPet0(state);
			break;
		case 1:
			MengMengPet1(state);
			break;
		case 2:
			MengMengPet2(state);
			break;
		case 3:
			MengMengPet3(state);
			break;
		case 4:
			MengMengPet4(state);
			break;
		}
	}
	
	private void MengMengPet0(int state){
		switch (state) {
		case s_state0:{
			// keep removing the first pet until the list is empty
			for (int i = 0; i < pets.size(); i++) { 
				pets.get(i).removeThis();
				i--;
			}
			Pet p0 = Pet.make(0);
			p0.setPosition(rocketPoint[0]);
			p0.setattack(0,0);
			addChild(p0);
			pets.add(p0);
			break;
		}
		case s_state1:{
			Pet p1 = Pet.make(0);
			p1.setPosition(rocketPoint[1]);
			p1.setattack(0,0);
			addChild(p1);
			pets.add(p1);
			break;
		}
		case s_state2:{
			// Levels 2 and 3 index pets 0 and 1 directly, so both must already exist from levels 0
			// and 1.
			pets.get(0).setattack(0,0);
			pets.get(1).setattack(0,0);
			break;
		}	
		case s_state3:{
			pets.get(0).setattack(0,500);
			pets.get(1).setattack(0,500);
			pets.get(0).quan.setVisible(true);
			pets.get(1).quan.setVisible(true);
			break;
		}
		}
	}
	private void MengMengPet1(int state){
		switch (state) {
		case s_state0:{
			// Same drain as in MengMengPet0: i-- puts i back to 0 after each removal, so the loop
			// ends only once removeThis has taken each pet out of pets.
			for (int i = 0; i < pets.size(); i++) { 
				pets.get(i).removeThis();
				i--;
			}
			Pet p0 = Pet.make(1);
			p0.setPosition(rocketPoint[0]);
			p0.setattack(0,0);
			addChild(p0);
			pets.add(p0);
			break;
		}
		case s_state1:{
			Pet p1 = Pet.make(1);
			p1.setPosition(rocketPoint[1]);
			p1.setattack(0,0);
			addChild(p1);
			pets.add(p1);
			break;
		}
		case s_state2:{
			pets.get(0).setattack(0,0);
			pets.get(1).setattack(0,0);
			break;
		}	
		case s_state3:{
			pets.get(0).setattack(0,500);
			pets.get(1).setattack(0,500);
			pets.get(0).quan.setVisible(true);
			pets.get(1).quan.setVisible(true);
			break;
		}
		}
	}
	private void MengMengPet2(int state){
		switch (state) {
		case s_state0:{
			for (int i = 0; i < pets.size(); i++) { 
				pets.get(i).removeThis();
				i--;
			}
			Pet p0 = Pet.make(2);
			p0.setPosition(rocketPoint[0]);
			p0.setattack(0,0);
			addChild(p0);
			pets.add(p0);
			break;
		}
		case s_state1:{
			Pet p1 = Pet.make(2);
			p1.setPosition(rocketPoint[1]);
			p1.setattack(0,0);
			addChild(p1);
			pets.add(p1);
			break;
		}
		case s_state2:{
			pets.get(0).setattack(0,0);
			pets.get(1).setattack(0,0);
			break;
		}	
		case s_state3:{
			pets.get(0).setattack(0,500);
			pets.get(1).setattack(0,500);
			pets.get(0).quan.setVisible(true);
			pets.get(1).quan.setVisible(true);
			break;
		}
		}
	}	
	private void MengMengPet3(int state){
		switch (state) {
		case s_state0:{
			for (int i = 0; i < pets.size(); i++) { 
				pets.get(i).removeThis();
				i--;
			}
			Pet p0 = Pet.make(3);
			p0.setPosition(rocketPoint[0]);
			// Kind 3 passes 3 and kind 4 passes 4 as the first setattack value at levels 0 and 1,
			// then both switch to 2 at levels 2 and 3, with 1000 instead of 500 at level 3.
			p0.setattack(3,0);
			addChild(p0);
			pets.add(p0);
			break;
		}
		case s_state1:{
			Pet p1 = Pet.make(3);
			p1.setPosition(rocketPoint[1]);
			p1.setattack(3,0);
			addChild(p1);
			pets.add(p1);
			break;
		}
		case s_state2:{
			pets.get(0).setattack(2,0);
			pets.get(1).setattack(2,0);
			break;
		}	
		case s_state3:{
			pets.get(0).setattack(2,1000);
			pets.get(1).setattack(2,1000);
			pets.get(0).quan.setVisible(true);
			pets.get(1).quan.setVisible(true);
			break;
		}
		}
	}
	private void MengMengPet4(int state){
		switch (state) {
		case s_state0:{
			for (int i = 0; i < pets.size(); i++) { 
				pets.get(i).removeThis();
				i--;
			}
			// Turns this whole node from angle 0 to 360 over 5 s, repeated forever, so the two
			// pets mounted at x -85 and +85 circle the centre.
			IntervalAction rotateAction = (IntervalAction)RotateTo.make(5.0f, 0, 360).autoRelease();
			Action repeat = (Action)RepeatForever.make(rotateAction).autoRelease();
			runAction(repeat);
			Pet p0 = Pet.make(4);
			// Kind 4 pets are the only ones flagged to remove enemy bullets.
			p0.isremoveenemyBullet = true;
			p0.setPosition(rocketPoint[0]);
			p0.setattack(4,0);
			addChild(p0);
			pets.add(p0);
			break;
		}
		case s_state1:{
			Pet p1 = Pet.make(4);
			p1.isremoveenemyBullet = true;
			p1.setPosition(rocketPoint[1]);
			p1.setattack(4,0);
			addChild(p1);
			pets.add(p1);
			break;
		}
		case s_state2:{
			pets.get(0).setattack(2,0);
			pets.get(1).setattack(2,0);
			break;
		}	
		case s_state3:{
			pets.get(0).setattack(2,1000);
			pets.get(1).setattack(2,1000);
			pets.get(0).quan.setVisible(true);
			pets.get(1).quan.setVisible(true);
			break;
		}
		}
	}
}
