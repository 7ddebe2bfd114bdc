/*
 * Runs a timed spawn script for one level. Each row of data starts with a trigger time. tick adds
 * the frame delta to timer unless paused, and logic then fires, in order, every row whose time has
 * been reached, moving step past it. step reads a row and, by its type column, spawns a small
 * enemy group as a child of this node, or a big enemy or boss into SceneGame's plane layer. The
 * newest big enemy and boss are kept in Big and Boss. Subclasses only supply data.
 */
package com.renmelor.mengniang.stage;

import com.renmelor.mengniang.Const;
import com.renmelor.mengniang.SceneGame;
import com.renmelor.mengniang.enemy.EnemyGroup;
import com.renmelor.mengniang.enemy.EnemyGroup0;
import com.renmelor.mengniang.enemy.EnemyGroup1;
import com.renmelor.mengniang.enemy.EnemyGroup10;
import com.renmelor.mengniang.enemy.EnemyGroup2;
import com.renmelor.mengniang.enemy.EnemyGroup3;
import com.renmelor.mengniang.enemy.EnemyGroup4;
import com.renmelor.mengniang.enemy.EnemyGroup5;
import com.renmelor.mengniang.enemy.EnemyGroup6;
import com.renmelor.mengniang.enemy.EnemyGroup7;
import com.renmelor.mengniang.enemy.EnemyGroup8;
import com.renmelor.mengniang.enemy.EnemyGroup9;
import com.renmelor.mengniang.enemy_big.Big0;
import com.renmelor.mengniang.enemy_big.Big1;
import com.renmelor.mengniang.enemy_big.Big10;
import com.renmelor.mengniang.enemy_big.Big11;
import com.renmelor.mengniang.enemy_big.Big2;
import com.renmelor.mengniang.enemy_big.Big3;
import com.renmelor.mengniang.enemy_big.Big4;
import com.renmelor.mengniang.enemy_big.Big5;
import com.renmelor.mengniang.enemy_big.Big6;
import com.renmelor.mengniang.enemy_big.Big7;
import com.renmelor.mengniang.enemy_big.Big8;
import com.renmelor.mengniang.enemy_big.Big9;
import com.renmelor.mengniang.enemy_big.BigEnemy;
import com.renmelor.mengniang.enemy_big.Boss0;
import com.renmelor.mengniang.enemy_big.Boss1;
import com.renmelor.mengniang.enemy_big.Boss2;
import com.renmelor.mengniang.enemy_big.Boss3;
import com.renmelor.mengniang.enemy_big.Boss4;
import com.renmelor.mengniang.enemy_big.Boss5;
import com.renmelor.mengniang.enemy_big.Boss6;
import com.renmelor.mengniang.enemy_big.Boss7;
import com.wiyun.engine.nodes.Node;

public abstract class stage extends Node {
	/**是否开始*/
	public boolean isStart;
	/**是否暂停*/
	public boolean isPause;
	/**计数器*/
	public float timer;
	/**步骤*/
	int step;
	/**关卡数据*/
	public float[][] data;	
	/**大怪*/
	public BigEnemy Big=null;
	/**boss*/
	public BigEnemy Boss=null;

	/**更新*/
	public void tick(float a){
		// Pausing freezes timer, so every later spawn shifts by the time spent paused.
		if(!isPause){
			timer+=a;
			logic();
		}
	}
	/**开关*/
	public void start(){
		// Only sets isStart. tick does not read it, so spawning begins with the first unpaused
		// tick.
		isStart=true;		
	}
	/**逻辑，递归实现*/
	protected void logic(){
		//递归必须要有一个结束条件的
		if(data==null){
			// With no script, nothing ever spawns.
			return;
		}
		// Past the last row the script is finished, and further ticks do nothing.
		if(step>=data.length){
			return;
		}
		float t=data[step][0];
		// Rows must be sorted by time. An unreached row blocks all rows after it, even ones with
		// earlier times.
		if(timer<t){
			return;
		}
		step(step);
		step++;
		// Recursion makes every row due in the same frame fire now. Example: with timer 5, step 0
		// and times 2, 4, 7, rows 0 and 1 fire and it stops at 7.
		logic();
	}
	/**步骤*/
	public void step(int step){
		// Column layout: 0 time, 1 and 2 position, 3 spawn type, 4 enemy kind, 5 group kind, 6 max
		// attacks, 7 attack wait, 8 attack time, 9 attack kind, 10 group data or big AI. Columns 1
		// to 9 are read before the type is checked, so every row needs at least ten values, and
		// types 0 and 1 need eleven.
		if(step<data.length){
			float positionX=data[step][1];
			float positionY=data[step][2];
			int Bigkind=(int) data[step][3];
			int EnemyKind=(int) data[step][4];
			int enemyGroupKind=(int) data[step][5];
			int maxAttackNum=(int) data[step][6];
			float attackWait=data[step][7];
			float attackTime=data[step][8];
			float attackKind=data[step][9];
			//小怪
			if(Bigkind==0){
				int Enemydata=(int)data[step][10];
				makeEnemyGroup(positionX,positionY,EnemyKind,enemyGroupKind,maxAttackNum,attackWait,attackTime,attackKind,Enemydata);
				return;
			}
			//大怪
			else if(Bigkind==1){
				// For big rows, columns 5, 6 and 7 are passed on as xue, baoxian and chongwu;
				// columns 8 and 9 are unused.
				int BigAI=(int)data[step][10];
				makeBig(positionX, positionY, Bigkind, EnemyKind, BigAI, enemyGroupKind, maxAttackNum, attackWait);
				return;
			}
			//BOSS
			else if(Bigkind==2){
				// Bosses use only position and enemy kind. Type values other than 0, 1 and 2 spawn
				// nothing.
				makeBoss(positionX, positionY, Bigkind, EnemyKind);
			}
		}
	}
	/**根据给出的数据分配怪物组*/
	public void makeEnemyGroup(float positionX,float positionY,int enemyKind,int enemyGroupKind,int maxAttackNum,float attackWait,float attackTime,float attackKind,float enemydata){
			EnemyGroup eg=null;
			// Only group kinds 0 to 10 build a group, and eg is used unconditionally below, so
			// rows must stay in that range. Kinds 7, 8 and 9 pass extra fixed arguments.
			switch(enemyGroupKind){
				case 0:
					eg=EnemyGroup0.make(enemyKind, enemydata);
					break;
				case 1:
					eg=EnemyGroup1.make(enemyKind, enemydata);
					break;
				case 2:
					eg=EnemyGroup2.make(enemyKind, enemydata);
					break;
				case 3:
					eg=EnemyGroup3.make(enemyKind, enemydata);
					break;
				case 4:
					eg=EnemyGroup4.make(enemyKind, enemydata);
					break;
				case 5:
					eg=EnemyGroup5.make(enemyKind, enemydata);
					break;
				case 6:
					eg=EnemyGroup6.make(enemyKind, enemydata);
					break;		
				case 7:
					eg=EnemyGroup7.make(enemyKind, enemydata,false,0);
					break;	
				case 8:
					eg=EnemyGroup8.make(enemyKind, enemydata,false);
					break;	
				case 9:
					eg=EnemyGroup9.make(enemyKind, enemydata,true);
					break;	
				case 10:
					eg=EnemyGroup10.make(enemyKind, enemydata);
					break;						
			default:
				break;
			}
			eg.setPosition(positionX, positionY);
			// A max attack count below 1 leaves the group without attack logic.
			if(maxAttackNum>=1){
				// Wait and time are divided by 1000, so 1500 becomes 1.5. The attack kind picks a
				// Const.attackKind row, and its second value gets 10 added.
				eg.makeAttackLogic(attackWait/1000, attackTime/1000, maxAttackNum, Const.attackKind[(int)attackKind][0], Const.attackKind[(int)attackKind][1]+10);
			}
			eg.start();
			// Small groups become children of this stage node, unlike big enemies and bosses.
			this.addChild(eg);
	}
	/**根据给出的数据生成大怪*/
	public void makeBig(float positionX,float positionY,int Bigkind,int enemyKind,int bigAI,int xue,int baoxian,float chongwu){
		// Each case builds a different class with the same arguments and adds it to the plane
		// layer at z-order 1. Big keeps only the newest one, and kinds outside 0 to 11 leave it
		// unchanged.
		switch(enemyKind){
		case 0:
			// chongwu is truncated to int, so 2.9 becomes 2.
			Big=new Big0(Bigkind, bigAI, enemyKind,positionY, xue, baoxian,(int)chongwu);
			Big.setPosition(positionX, positionY);
			SceneGame.scene.planeLayer.addChild(Big,1);
			Big.start();
			break;
		case 1:
			Big=new Big1(Bigkind, bigAI, enemyKind,positionY, xue, baoxian,(int)chongwu);
			Big.setPosition(positionX, positionY);
			SceneGame.scene.planeLayer.addChild(Big,1);
			Big.start();
			break;
		case 2:
			Big=new Big2(Bigkind, bigAI, enemyKind,positionY, xue, baoxian,(int)chongwu);
			Big.setPosition(positionX, positionY);
			SceneGame.scene.planeLayer.addChild(Big,1);
			Big.start();
			break;
		case 3:
			Big=new Big3(Bigkind, bigAI, enemyKind,positionY, xue, baoxian,(int)chongwu);
			Big.setPosition(positionX, positionY);
			SceneGame.scene.planeLayer.addChild(Big,1);
			Big.start();
			break;
		case 4:
			Big=new Big4(Bigkind, bigAI, enemyKind,positionY, xue, baoxian,(int)chongwu);
			Big.setPosition(positionX, positionY);
			SceneGame.scene.planeLayer.addChild(Big,1);
			Big.start();
			break;
		case 5:
			Big=new Big5(Bigkind, bigAI, enemyKind,positionY, xue, baoxian,(int)chongwu);
			Big.setPosition(positionX, positionY);
			SceneGame.scene.planeLayer.addChild(Big,1);
			Big.start();
			break;
		case 6:
			Big=new Big6(Bigkind, bigAI, enemyKind,positionY, xue, baoxian,(int)chongwu);
			Big.setPosition(positionX, positionY);
			SceneGame.scene.planeLayer.addChild(Big,1);
			Big.start();
			break;
		case 7:
			Big=new Big7(Bigkind, bigAI, enemyKind,positionY, xue, baoxian,(int)chongwu);
			Big.setPosition(positionX, positionY);
			SceneGame.scene.planeLayer.addChild(Big,1);
			Big.start();
			break;
		case 8:
			Big=new Big8(Bigkind, bigAI, enemyKind,positionY, xue, baoxian,(int)chongwu);
			Big.setPosition(positionX, positionY);
			SceneGame.scene.planeLayer.addChild(Big,1);
			Big.start();
			break;
		case 9:
			Big=new Big9(Bigkind, bigAI, enemyKind,positionY, xue, baoxian,(int)chongwu);
			Big.setPosition(positionX, positionY);
			SceneGame.scene.planeLayer.addChild(Big,1);
			Big.start();
			break;
		case 10:
			Big=new Big10(Bigkind, bigAI, enemyKind,positionY, xue, baoxian,(int)chongwu);
			Big.setPosition(positionX, positionY);
			SceneGame.scene.planeLayer.addChild(Big,1);
			Big.start();
			break;
		case 11:
			Big=new Big11(Bigkind, bigAI, enemyKind,positionY, xue, baoxian,(int)chongwu);
			Big.setPosition(positionX, positionY);
			SceneGame.scene.planeLayer.addChild(Big,1);
			Big.start();
			break;
		default:
			break;
		}
	}
	/**根据给出的数据生成boss*/
	public void makeBoss(float positionX,float positionY,int Bigkind,int enemyKind){
		// Boss kinds 0 to 7 are supported. The AI argument is always 0, and other kinds leave Boss
		// unchanged.
		switch(enemyKind){
		case 0:
			Boss=new Boss0(Bigkind, 0, enemyKind,positionY);
			Boss.setPosition(positionX, positionY);
			SceneGame.scene.planeLayer.addChild(Boss,1);
			Boss.start();
			break;
		case 1:
			Boss=new Boss1(Bigkind, 0, enemyKind,positionY);
			Boss.setPosition(positionX, positionY);
			SceneGame.scene.planeLayer.addChild(Boss,1);
			Boss.start();
			break;
		case 2:
			Boss=new Boss2(Bigkind, 0, enemyKind,positionY);
			Boss.setPosition(positionX, positionY);
			SceneGame.scene.planeLayer.addChild(Boss,1);
			Boss.start();
			break;	
		case 3:
			Boss=new Boss3(Bigkind, 0, enemyKind,positionY);
			Boss.setPosition(positionX, positionY);
			SceneGame.scene.planeLayer.addChild(Boss,1);
			Boss.start();
			break;	
		case 4:
			Boss=new Boss4(Bigkind, 0, enemyKind,positionY);
			Boss.setPosition(positionX, positionY);
			SceneGame.scene.planeLayer.addChild(Boss,1);
			Boss.start();
			break;	
		case 5:
			Boss=new Boss5(Bigkind, 0, enemyKind,positionY);
			Boss.setPosition(positionX, positionY);
			SceneGame.scene.planeLayer.addChild(Boss,1);
			Boss.start();
			break;	
		case 6:
			Boss=new Boss6(Bigkind, 0, enemyKind,positionY);
			Boss.setPosition(positionX, positionY);
			SceneGame.scene.planeLayer.addChild(Boss,1);
			Boss.start();
			break;
			

		case 7:
			Boss=new Boss7(Bigkind, 0, enemyKind,positionY);
			Boss.setPosition(positionX, positionY);
			SceneGame.scene.planeLayer.addChild(Boss,1);
			Boss.start();
			break;
		default:
			break;
		}
	}
}
