/*
 * Angle helpers share one heading convention: 0 points toward smaller y, 90 toward larger x and
 * 180 toward larger y, and turns are normalized to (-180, 180] by getDegree180. The getTurnDegree
 * overloads derive a heading from two points and subtract a current one, optionally clamped.
 * getTurnPoint and getRotatingFrame run this the other way to rotate offsets, and isCollided
 * projects polygons with the same headings.
 */
package com.renmelor.mengniang.base;

public class MyMath {

	/**
	 * Turns offset (px, py) by degree and adds (x1, y1): the offset's heading plus degree becomes
	 * x = r times sin and y = minus r times cos. Example: (0, -10) turned 90 has heading 0 and
	 * target 90, giving (x1 + 10, y1).
	 */
	public static float[] getTurnPoint(float x1, float y1, float px, float py, double degree) {

		float point[] = new float[2];

		double baseDegree = getTurnDegree(0, 0, 0, px, py);

		double targetDegree = baseDegree + degree;

		double x2 = Math.sqrt(px * px + py * py)
				* Math.sin(Math.PI * targetDegree / 180.0);

		double y2 = Math.sqrt(px * px + py * py)
				* Math.cos(Math.PI * targetDegree / 180.0);

		point[0] = (float) (x1 + x2);

		point[1] = (float) (y1 - y2);

		return point;
	}

	/**
	 * 用于绘制的 角度 上北0 下南180
	 * 
	 * @param x1
	 * @param y1
	 * @param x2
	 * @param y2
	 * @return
	 */
	public static double getDegree(float x1, float y1, float x2, float y2) {

		return getTurnDegree(x1, y1, 0, x2, y2);

	}

	// 返回 x1y1转到x2y2要的角度
	public static double getTurnDegree(float x1, float y1, double degree1,
			float x2, float y2) {

		double turnDegree = 0;

		if (x1 == x2 && y1 == y2) {
			// 没有夹角

		} else {

			double degree2 = 0;

			if (x2 != x1) {

				// atan2 plus 90 makes the smaller-y direction heading 0; from (0,0) to (10,0)
				// gives 90. Equal x is handled separately as 0 or 180.
				degree2 = Math.atan2(y1 - y2, x2 - x1) * 180
						/ Math.PI + 90;

			} else {
				// 垂线

				if (y1 > y2) {

					degree2 =  0;

				} else {

					degree2 =  180;
				}

			}

			turnDegree = getDegree180(degree2 - degree1);

		}

		return turnDegree;
	}

	/**
	 * 转动角度，限制在最大转动角度以内
	 * @param x1
	 * @param y1
	 * @param degree1
	 * @param x2
	 * @param y2
	 * @param maxTurnDegree
	 * @return
	 */
	public static double getTurnDegree(float x1, float y1, double degree1,
			float x2, float y2, double maxTurnDegree) {

		double turnDegree = 0;

		if (x1 == x2 && y1 == y2) {
			// 没有夹角

		} else {

			double degree2 = 90;

			if (x2 != x1) {

				degree2 = Math.atan2(y1 - y2, x2 - x1) * 180
						/ Math.PI + 90;
			} else {

				if (y1 > y2) {

					degree2 =  0;

				} else {

					degree2 =  180;
				}

			}

			// Computes the same heading as the five-argument overload, then clamps the turn to
			// plus or minus maxTurnDegree.
			turnDegree = getTurnDegree(degree1, degree2, maxTurnDegree);

		}

		return turnDegree;
	}

	/**
	 * 两个角度的转动的角度，
	 * @param degree1
	 * @param degree2
	 * @return
	 */
	public static double getTurnDegree(double degree1, double degree2) {

		double turnDegree = 0;

		if (degree1 == degree2) {

			turnDegree = 0;

		} else {

			turnDegree = degree2 - degree1;

			// Takes the shorter way round: 170 to -170 gives -340, which normalizes to 20.
			turnDegree = getDegree180(turnDegree);

		}

		return turnDegree;
	}

	public static double getTurnDegree(double degree1, double degree2,
			double maxTurnDegree) {

		double turnDegree = 0;

		double maxTurnDegree1 = getTurnDegree(degree1, degree2);
		if (Math.abs(maxTurnDegree1) > maxTurnDegree) {

			// Clamps the magnitude but keeps the sign: a 60 turn with limit 15 gives 15, and -60
			// gives -15.
			turnDegree = maxTurnDegree1 > 0 ? maxTurnDegree : -maxTurnDegree;
		} else {

			turnDegree = maxTurnDegree1;
		}

		return turnDegree;
	}

	public static int getPlusOrMinus(double num) {

		return num >= 0 ? 1 : -1;
	}

	// 得到-180到180之间的角度
	public static double getDegree180(double degree) {

		// % keeps the sign of the dividend, so d lies in (-360, 360), and one correction each way
		// gives (-180, 180]; for example 190 becomes -170 and -180 becomes 180.
		double d = degree % 360;
		if (d > 180) {
			d = d - 360;
		}
		if (d <= -180) {
			d = d + 360;
		}

		return d;
	}

	// 碰撞检测的函数
	public static boolean isCollided(float px,float py,float[] polyx,float[] polyy){		
		
		// Rejects by bounding box first; polyx and polyy must have equal length and must not be
		// empty, and a point on the boundary passes.
		float[] xlimits = MinAndMax(polyx);
		if (px<xlimits[0] || px>xlimits[1]) return false;
		float[] ylimits = MinAndMax(polyy);
		if (py<ylimits[0] || py>ylimits[1]) return false;
		
		double pa=getDegree(0, 0, px, py);
		double[] pb=new double[polyx.length];
		float[] polyxy=new float[polyx.length];
		double[] pc=new double[polyx.length];
		for (int i=0;i<polyx.length;++i){
			// Each vertex is kept as a radius and heading from the origin, so its offset
			// perpendicular to heading h is sin(pb - h) * pc.
			pc[i]=Math.sqrt(polyx[i]*polyx[i]+polyy[i]*polyy[i]);
			pb[i]=getDegree(0, 0, polyx[i], polyy[i]);
		}		
		double pd=Math.sqrt(px*px+py*py);
		for (int i=0;i<polyx.length;++i){
			double pe;
			if (i<polyx.length-1)
				pe=getDegree(polyx[i], polyy[i], polyx[i+1], polyy[i+1]);
			else
				pe=getDegree(polyx[i], polyy[i], polyx[0], polyy[0]);
			for (int j=0;j<polyx.length;++j){
				polyxy[j]=(float)(Math.sin((pb[j]-pe)*Math.PI/180)*pc[j]);
			}
			float[] xlimit = MinAndMax(polyxy);
			float pxy=(float)(Math.sin((pa-pe)*Math.PI/180)*pd);
			// A projection outside the polygon's range across this edge means the edge separates
			// them; passing every edge means the point is inside, for a convex polygon.
			if (pxy<xlimit[0] || pxy>xlimit[1]) return false;
		}
		
		return true;
	}
	public static float[] MinAndMax(float[] n){
		float[] m=new float[2];
		m[0]=n[0];
		m[1]=n[0];
		for (int i=1;i<n.length;++i){
			if (n[i]<m[0]) m[0]=n[i];
			if (n[i]>m[1]) m[1]=n[i];
		}
		return m;
	}
	
	/**
	 * 将各点绕原点旋转 degree 度
	 */
	public static float[][] getRotatingFrame(float[] x0,float[] y0,double degree){
		float[][] xt=new float[2][x0.length];//{xt,yt}
		float[] conString;
		for (int i=0;i<x0.length;++i){
			conString=getTurnPoint(0F, 0F, x0[i], y0[i], degree);
			xt[0][i]=conString[0];
			xt[1][i]=conString[1];
		}
		return xt;
	}
	
	/** 
	* @param source 
	* 二维数组，按第二列从大到小排序
	* @return 倒序数组 
	*/  
	public static long[][] bubblingsort(long[][] source){
		System.out.println("排序前前前前前-----------");
		for(int i=0;i<source.length;i++){
			for(int j=0;j<source[i].length;j++){
				System.out.println("a[i][j]"+source[i][j]);
			}
		}
		// clone copies only the outer array, so rows are reordered in the copy while the row
		// arrays stay shared with source.
		long[][] array = source.clone();
		long temp[];
		for(int i=0;i<array.length-1;i++){
			for(int j=0;j<array.length-1-i;j++){
				// Sorts descending by column 1; strict > keeps rows with equal keys in their
				// original order.
				if(array[j+1][1]>array[j][1]){
				temp = array[j];
				array[j]=array[j+1];
				array[j+1]=temp;
				}
			}
		}
		System.out.println("排序后后后后后-----------");
		for(int i=0;i<array.length;i++){
			for(int j=0;j<array[i].length;j++){
				System.out.println("array[i][j]"+array[i][j]);
			}
		}
		return  array;
	}
	/** 
	 * @param b ，数组
	 * @param t，位置
	 * @return 
	 */  
		public static long[] Insertionsort(long b[] ,int t){	       	 
			long temp3; 	 
			// Moves the last element to index t, shifting b[t..length-2] one place right in place;
			// {1,2,3,4} with t 1 becomes {1,4,2,3}.
			temp3 = b[b.length-1];
			for(int i=b.length-2;i>=t;i--){        		 
				b[i+1] = b[i];       	 
			}        	 
			b[t] = temp3;
	    	return b;         
	    }
}
