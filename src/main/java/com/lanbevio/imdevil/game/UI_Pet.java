/*
 * Shows the pet screen: five pet slots on a background, a stone counter, and a blinking button
 * that opens Android dialogs for earning offer-wall points and spending them on stones or ad
 * removal. Init loads images and sprites and caches the shared game objects that Draw, PostDraw
 * and the pet actions use, so it must run before any of them. Release frees what Init loaded. A
 * tap records the chosen slot and opens a pop-up menu whose disabled entries depend on saved pet
 * state. ShowSelectPetInfo, CallPet and AskMakePet all act on that last chosen slot. A confirmed
 * exchange reaches drawing through MainActivity.isAddStone and the seekBar field.
 */
package com.lanbevio.imdevil.game;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.lanbevio.imdevil.UI.TouchHelper;
import com.lanbevio.imdevil.UI.UI_Config;
import com.lanbevio.imdevil.UI.UI_Manager;
import com.lanbevio.imdevil.UI.UI_MessageBox;
import com.lanbevio.imdevil.UI.UI_Unit;
import com.lanbevio.imdevil_cn_A.GlobalClass;
import com.lanbevio.imdevil_cn_A.Graphics;
import com.lanbevio.imdevil_cn_A.Image;
import com.lanbevio.imdevil_cn_A.MainActivity;
import com.lanbevio.imdevil_cn_A.R;
import com.mobclick.android.MobclickAgent;
import com.waps.AppConnect;

import java.util.ArrayList;
import java.util.List;

/**
 * The TouchHelper callbacks OnOk and OnCancel receive message-box results; this instance is passed
 * to UI_Manager.ShowMessageBox as their receiver.
 */
public class UI_Pet implements TouchHelper {

	Image m_ImgBg;
	Image m_ImgNum;
	Image[] m_ImgPets;

	/**
	 * Armed when a press lands on the buy-stone button; the next OnTouchRelease, wherever it
	 * lands, opens the dialog and disarms it.
	 */
	boolean isPressDown = false;
	/**
	 * Set only when the exchange dialog is built; PostDraw reads its progress after a confirmed
	 * exchange to credit stones, so it must still hold the confirmed value then.
	 */
	SeekBar seekBar = null;
	TextView maxExchangeText = null;
	TextView exchangedText = null;
	TextView currentPointsText = null;
	Image m_ImgBuyStone;
	Image m_ImgBuyStone_sel;

	/**
	 * For cs of 1 or 2 the scaled part is 400/2/1 or 400/1/2 = 200, then 200*8/10 = 160, so the
	 * button sits 200 pixels right of the centred page's left edge. Integer division runs left to
	 * right, so *8/10 applies after both divisions.
	 */
	int m_BuyStonePosX = 400 / (3 - GlobalClass.cs) / GlobalClass.cs*8/10 + cGameCanvas.REAL_WIDTH / 2
			- UI_Config.PAGEWIDTH / 2 + 40;
	int m_BuyStonePosY = 0;

	int offsetx = 20;
	int offsety = -40;

	UI_Unit m_CurrentSelectUnit;
	/**
	 * Each row is {slot index, design x, design y}; the constructor divides x and y by (3 - cs)
	 * and then cs, e.g. slot 0 x = 20 + 374 = 394 becomes 197 when cs is 1. Column 0 equals the
	 * row index and is not read here.
	 */
	int[][] m_PetPos = new int[][] { { 0, offsetx + 374, offsety + 170 },
			{ 1, offsetx + 494, offsety + 264 },
			{ 2, offsetx + 446, offsety + 410 },
			{ 3, offsetx + 248, offsety + 264 },
			{ 4, offsetx + 294, offsety + 410 }, };

	/**
	 * One sprite and one animation state per pet, loaded in Init and released in Release.
	 */
	WOOKSPR_SPRITE[] stPetSpr = new WOOKSPR_SPRITE[5];
	WOOKSPR_CURRENT[] stPetCurrent = new WOOKSPR_CURRENT[5];
	/**
	 * Same scaling as the buy button: 100 becomes 40 for cs 1 or 2. The constructor then adds the
	 * page-centring offset to the X values.
	 */
	int m_StonePosX = 100 / (3 - GlobalClass.cs) / GlobalClass.cs*8/10;
	int m_StonePosY = 16/ (3 - GlobalClass.cs) / GlobalClass.cs*8/10;
	int m_MultiPosX = 150 / (3 - GlobalClass.cs) / GlobalClass.cs*8/10;
	int m_MultiPosY = 20/ (3 - GlobalClass.cs) / GlobalClass.cs*8/10;
	int m_StoneNumX = 180 / (3 - GlobalClass.cs) / GlobalClass.cs*8/10;
	int m_StoneNumY = 16 / (3 - GlobalClass.cs) / GlobalClass.cs*8/10;

	List<UI_Unit> m_ButtonRects;

	private PublicFuncF g_PublicFunc;
	private EntityF g_Entity;
	private HeroF g_Hero;
	/**
	 * 80/2 = 40, then 40*8/10 = 32, so each pet slot's hit box is 32 pixels square for cs of 1 or
	 * 2.
	 */
	static final int UNITSIZE = 80 / (3 - GlobalClass.cs) / GlobalClass.cs*8/10;
	private WookSprF g_WookSpr;

	/**
	 * Blink counter for the buy button, advanced once per PostDraw and kept within 0..9.
	 */
	int frame = 0;

	public UI_Pet() {
		m_ButtonRects = new ArrayList<UI_Unit>();
		// m_Data keeps the slot index so later actions can index the saved per-pet arrays from the
		// selected unit. Slot positions leave out the *8/10 factor used by the other layout
		// values.
		for (int i = 0; i < m_PetPos.length; i++) {
			UI_Unit btn = new UI_Unit();
			btn.m_x = m_PetPos[i][1] / (3 - GlobalClass.cs) / GlobalClass.cs;
			btn.m_y = m_PetPos[i][2] / (3 - GlobalClass.cs) / GlobalClass.cs;
			btn.m_w = UNITSIZE;
			btn.m_h = UNITSIZE;
			btn.m_Data = i;
			m_ButtonRects.add(btn);
		}

		for (int i = 0; i < 5; i++) {
			stPetSpr[i] = new WOOKSPR_SPRITE();
			stPetCurrent[i] = new WOOKSPR_CURRENT();
		}

		// Moves the stone icon, multiplier icon and count from page coordinates to screen
		// coordinates by centring a PAGEWIDTH page on REAL_WIDTH.
		m_StonePosX = m_StonePosX + cGameCanvas.REAL_WIDTH / 2
				- UI_Config.PAGEWIDTH / 2;
		m_StonePosY = m_StonePosY;
		m_MultiPosX = m_MultiPosX + cGameCanvas.REAL_WIDTH / 2
				- UI_Config.PAGEWIDTH / 2;
		m_MultiPosY = m_MultiPosY;
		m_StoneNumX = m_StoneNumX + cGameCanvas.REAL_WIDTH / 2
				- UI_Config.PAGEWIDTH / 2;
		m_StoneNumY = m_StoneNumY;
	}

	/**
	 * Reloads every image and pet sprite on each call and resets the blink counter. The references
	 * cached at the end are used by PostDraw, _ShowPopMenu and the pet actions, which throw
	 * NullPointerException if called before Init.
	 */
	public void Init() {
		frame = 0;
		System.out
				.println("--------------------UI_Pet_Init-----------------------------");
		m_ImgNum = Image.createImage("imgextra/config/num.png");
		m_ImgBg = Image.createImage("imgextra/config/petbg.png");
		for (int i = 0; i < 5; i++) {
			cGameCanvas.g_MainCanvas.g_WookSpr.WookSpr_Load("pet", i,
					stPetSpr[i]);
			cGameCanvas.g_MainCanvas.g_WookSpr
					.WookSpr_FrameInit(stPetCurrent[i]);
		}

		m_ImgPets = new Image[5];
		for (int i = 0; i < m_ImgPets.length; i++) {
			m_ImgPets[i] = Image.createImage("imgextra/config/pet" + i
					+ ".png");
		}
		m_ImgBuyStone = Image.createImage("imgextra/config/buyStone.png");
		m_ImgBuyStone_sel = Image
				.createImage("imgextra/config/buyStone_sel.png");

		g_PublicFunc = cGameCanvas.g_MainCanvas.g_PublicFunc;
		g_Entity = cGameCanvas.g_MainCanvas.g_Entity;
		g_Hero = cGameCanvas.g_MainCanvas.g_Hero;
		g_WookSpr = cGameCanvas.g_MainCanvas.g_WookSpr;
	}

	/**
	 * Frees the images and pet sprites loaded by Init; the cached game references stay set. The
	 * null checks let it run when images were never loaded, though the sprite release loop runs
	 * unconditionally.
	 */
	public void Release() {
		System.out
				.println("--------------------UI_Pet_release-----------------------------");
		if (m_ImgBg != null) {
			m_ImgBg.Release();
			m_ImgBg = null;
		}
		if (m_ImgNum != null) {
			m_ImgNum.Release();
			m_ImgNum = null;
		}
		for (int i = 0; i < 5; i++) {
			cGameCanvas.g_MainCanvas.g_WookSpr
					.WookSpr_Relese(stPetSpr[i]);
		}

		if (m_ImgPets != null) {
			for (int i = 0; i < m_ImgPets.length; i++) {
				if (m_ImgPets[i] != null) {
					m_ImgPets[i].Release();
					m_ImgPets[i] = null;
				}
			}
			m_ImgPets = null;
		}
		if (m_ImgBuyStone != null) {
			m_ImgBuyStone.Release();
			m_ImgBuyStone = null;
		}

		if (m_ImgBuyStone_sel != null) {
			m_ImgBuyStone_sel.Release();
			m_ImgBuyStone_sel = null;
		}
	}

	/**
	 * Each slot draws the background, then the pet image. The added half-differences between
	 * REAL_WIDTH/REAL_WIDTH1 and REAL_HEIGHT/REAL_HEIGHT1 centre the layout on the screen.
	 */
	public void Draw(Graphics _g) {
		for (int i = 0; i < m_ButtonRects.size(); i++) {
			UI_Unit it = m_ButtonRects.get(i);
			_g.drawImage(m_ImgBg, it.m_x + (cGameCanvas.REAL_WIDTH - cGameCanvas.REAL_WIDTH1)
					/ 2, it.m_y + (cGameCanvas.REAL_HEIGHT - cGameCanvas.REAL_HEIGHT1)
					/ 2, Graphics.HCENTER | Graphics.VCENTER);
			// Open pets get their level number at the slot's lower right, shown as nPetLevel + 1
			// so a stored level 0 reads as 1. Closed pets are drawn with a different final
			// drawImage argument and no number.
			if (cGameCanvas.g_MainCanvas.g_PublicFunc.m_sSaveData.isPetOpen[i]) {
				_g.drawImage(m_ImgPets[i], it.m_x+(cGameCanvas.REAL_WIDTH - cGameCanvas.REAL_WIDTH1)/2, it.m_y+(cGameCanvas.REAL_HEIGHT - cGameCanvas.REAL_HEIGHT1)
						/ 2, Graphics.VCENTER
						| Graphics.HCENTER, 0);
				_g.DrawImgNumber(it.m_x + (cGameCanvas.REAL_WIDTH - cGameCanvas.REAL_WIDTH1)
						/ 2 + it.m_w / 2,
						it.m_y + (cGameCanvas.REAL_HEIGHT - cGameCanvas.REAL_HEIGHT1)
								/ 2 + it.m_h / 2, m_ImgNum,
						cGameCanvas.g_MainCanvas.g_PublicFunc.m_sSaveData.nPetLevel[i] + 1,
						2, 0);
			} else
				_g.drawImage(m_ImgPets[i], it.m_x+(cGameCanvas.REAL_WIDTH - cGameCanvas.REAL_WIDTH1)/2, it.m_y+(cGameCanvas.REAL_HEIGHT - cGameCanvas.REAL_HEIGHT1)
						/ 2, Graphics.VCENTER
						| Graphics.HCENTER, 2);

		}
	}

	/**
	 * Draws the HUD after the slots: config sprite actions 56 and 57 at the stone and multiplier
	 * positions, then the stone count.
	 */
	public void PostDraw(Graphics _g) {
		g_WookSpr.WOOKSPR_DrawAction(
				cGameCanvas.g_MainCanvas.g_GameConfig.g_Config.stConfigSpr, 56,
				0, m_StonePosX, m_StonePosY, false);
		g_WookSpr.WOOKSPR_DrawAction(
				cGameCanvas.g_MainCanvas.g_GameConfig.g_Config.stConfigSpr, 57,
				0, m_MultiPosX, m_MultiPosY, false);
		_g.DrawImgNumber(m_StoneNumX + 15, m_StoneNumY, m_ImgNum,
				g_PublicFunc.m_sSaveData.nPetStone, 2, 0);

		// Credit the stones confirmed in the exchange dialog (5000 points each)
		if (MainActivity.isAddStone) {
			// Integer division drops the remainder, e.g. progress 12800 credits 2 stones, matching
			// the 10000 points the dialog spent. SaveData persists the count before the flag is
			// cleared, so one confirmation credits once.
			g_PublicFunc.m_sSaveData.nPetStone += (seekBar.getProgress() / 5000);
			cGameCanvas.g_MainCanvas.g_PublicFunc.SaveData();
			MainActivity.isAddStone = false;
		}
		
		// frame cycles 0..9, so frames 0 to 4 draw the selected image 2 pixels up and frames 5 to
		// 9 the normal image 2 pixels down, giving a ten-frame blink.
		frame++;
		if (frame > 9) {
			frame = 0;
		}
		if (frame % 10 < 5){
			_g.drawImage(m_ImgBuyStone_sel, m_BuyStonePosX, m_BuyStonePosY-2);
		}else
			_g.drawImage(m_ImgBuyStone, m_BuyStonePosX, m_BuyStonePosY+2);
	}

	/**
	 * Returns true when the press is on a pet slot, before the buy button is checked. Otherwise it
	 * arms isPressDown if the press is inside the buy button, whose hit area is twice the image
	 * height, and returns false.
	 */
	public boolean OnTouchPress(int x, int y) {

		for (int i = 0; i < m_ButtonRects.size(); i++) {
			UI_Unit it = m_ButtonRects.get(i);
			if (it.OnInSide(x, y)) {
				return true;
			}
		}
		if (x > m_BuyStonePosX
				&& x < m_BuyStonePosX + m_ImgBuyStone.getWidth()
				&& y > m_BuyStonePosY
				&& y < m_BuyStonePosY + m_ImgBuyStone.getHeight() * 2) {
			MobclickAgent.onEvent(Graphics.m_activity, "bb click");
			if (isPressDown == false)
				isPressDown = true;
		}
		return false;
	}

	/**
	 * Opens the main points dialog from shopbuycount1 and adds three buttons to its
	 * id_recordlayout: the offer wall, the stone exchange and ad removal. Always returns false,
	 * and isPressDown is cleared once the dialog is shown.
	 */
	public boolean OnTouchRelease(int x, int y) {
		if (isPressDown) {
			Log.w("", "==============Button=================");
			LayoutInflater factory = (LayoutInflater) Graphics.m_activity
					.getSystemService("layout_inflater");
			final View textEntryView = factory.inflate(
					R.layout.shopbuycount1, null);
			final LinearLayout layout = textEntryView
					.findViewById(com.lanbevio.imdevil_cn_A.R.id.id_recordlayout);
			
			Button buttonA = new Button(Graphics.m_activity);
			buttonA.setText("免费领取积分");
			// Opens the AppConnect offer wall where points are earned.
			buttonA.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					MobclickAgent.onEvent(Graphics.m_activity,
							"click p");
					 AppConnect.getInstance(Graphics.m_activity).showOffers(Graphics.m_activity);
				}
			});
			Button buttonB = new Button(Graphics.m_activity);
			buttonB.setText("积分兑换精灵石");
			buttonB.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// Asks AppConnect for the current points, then builds the dialog from
					// total_jifen as already stored on the activity.
					AppConnect.getInstance(Graphics.m_activity).getPoints(Graphics.m_activity);
					MobclickAgent.onEvent(Graphics.m_activity,
							"click bb");
					final Button buttonA2 = new Button(Graphics.m_activity);
					buttonA2.setText("返回");
					buttonA2.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							 AppConnect.getInstance(Graphics.m_activity).showOffers(Graphics.m_activity);
						}
					});
					LayoutInflater factory = (LayoutInflater) Graphics.m_activity
							.getSystemService("layout_inflater");
					final View textEntryView = factory.inflate(
							R.layout.shopbuycount2, null);
					final LinearLayout layout = textEntryView
							.findViewById(com.lanbevio.imdevil_cn_A.R.id.id_recordlayout);
					// Any positive balance shows the exchange dialog; otherwise a dialog points to
					// the offer wall. A balance of 1 to 4999 still gets the exchange dialog, where
					// the seek bar can only yield 0 stones.
					if (Graphics.m_activity.total_jifen>0){
	
					currentPointsText = new TextView(Graphics.m_activity);
					maxExchangeText = new TextView(Graphics.m_activity);
					exchangedText = new TextView(Graphics.m_activity);
					currentPointsText.setGravity(Gravity.LEFT);
					currentPointsText.setText("当前积分: "+(int)Graphics.m_activity.total_jifen+" ");
					maxExchangeText.setGravity(Gravity.RIGHT);
					maxExchangeText.setText("最多兑换:"+(int)Graphics.m_activity.total_jifen/5000+" ");
					exchangedText.setText("已兑换: "+"0"+" ");
					exchangedText.setGravity(Gravity.RIGHT);
					seekBar = new SeekBar(Graphics.m_activity);
					seekBar.setProgress(0);
					// The seek bar runs over raw points, not stones. With 12000 points it ranges
					// up to 12000, and the maximum text shows 12000/5000 = 2, since the (int) cast
					// applies before /5000.
					seekBar.setMax((int)Graphics.m_activity.total_jifen);
					seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener(){

						@Override
						public void onProgressChanged(SeekBar seekBar,
								int progress, boolean fromUser) {
							// Reads the field instead of the parameter; both are the same bar
							// while this dialog is the latest one built.
							exchangedText.setText("已兑换: "+ String.valueOf(UI_Pet.this.seekBar.getProgress()/5000)+" ");
						}

						@Override
						public void onStartTrackingTouch(SeekBar seekBar) {
						}

						@Override
						public void onStopTrackingTouch(SeekBar seekBar) {
						}
					});
					layout.addView(currentPointsText);
					layout.addView(maxExchangeText);
					layout.addView(exchangedText);
					layout.addView(seekBar);
					AlertDialog.Builder AdBrowerBoard = new AlertDialog.Builder(
							Graphics.m_activity);
					
					AdBrowerBoard.setTitle("使用积分兑换精灵石");
					AdBrowerBoard.setMessage("使用5000积分兑换1个精灵石");
					AdBrowerBoard.setView(textEntryView);
					AdBrowerBoard.setPositiveButton(
							"确定",
							new DialogInterface.OnClickListener() {

								public void onClick(
										DialogInterface dialog,
										int whichButton) {
									MainActivity.isAddStone = true;
									 MobclickAgent.onEvent(Graphics.m_activity,"bb yes p");
									   // Spends only whole multiples of 5000: progress 7300 spends
									   // 5000 and reports 1 stone. PostDraw credits the stone
									   // later through isAddStone and relies on seekBar still
									   // holding this progress.
									   AppConnect.getInstance(Graphics.m_activity).spendPoints(5000*(seekBar.getProgress()/5000),Graphics.m_activity);
									   Toast.makeText(Graphics.m_activity, "兑换成功，精灵石数量为:"+(seekBar.getProgress()/5000), Toast.LENGTH_SHORT).show();										
								}
							});
					AdBrowerBoard.setNegativeButton(
							"取消",
							new DialogInterface.OnClickListener() {

								public void onClick(
										DialogInterface dialog,
										int whichButton) {
								}

							});
					AdBrowerBoard.show();
					}else{
						AlertDialog.Builder AdBrowerBoard = new AlertDialog.Builder(
								Graphics.m_activity);
						AdBrowerBoard.setTitle("您的积分不足，点击确认免费领取积分");
						AdBrowerBoard.setView(textEntryView);
						AdBrowerBoard.setPositiveButton(
								"确认",
								new DialogInterface.OnClickListener() {

									public void onClick(
											DialogInterface dialog,
											int whichButton) {
										MobclickAgent
												.onEvent(
														Graphics.m_activity,
														"bb p no");
										 AppConnect.getInstance(Graphics.m_activity).showOffers(Graphics.m_activity);
									}
								});
						AdBrowerBoard.setNegativeButton(
								"取消",
								new DialogInterface.OnClickListener() {

									public void onClick(
											DialogInterface dialog,
											int whichButton) {
									}

								});
						AdBrowerBoard.show();
					}

				}
			});
			
			Button button2 = new Button(Graphics.m_activity);
			button2.setText("积分去除广告");
			button2.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					final Button buttonA3 = new Button(Graphics.m_activity);
					buttonA3.setText("返回");
					buttonA3.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {

							 AppConnect.getInstance(Graphics.m_activity).showOffers(Graphics.m_activity);
						}
					});
					LayoutInflater factory2 = (LayoutInflater) Graphics.m_activity
							.getSystemService("layout_inflater");
					final View textEntryView2 = factory2.inflate(
							R.layout.shopbuycount2, null);
					final LinearLayout layout2 = textEntryView2
							.findViewById(com.lanbevio.imdevil_cn_A.R.id.id_recordlayout);
					// Ad removal costs a flat 20000 points and is offered only while m_IsRemoveAd
					// is false; otherwise a toast reports it is already done.
					if(!MainActivity.m_IsRemoveAd){
						if (Graphics.m_activity.total_jifen>=20000){
							maxExchangeText = new TextView(Graphics.m_activity);
							exchangedText = new TextView(Graphics.m_activity);
							maxExchangeText.setGravity(Gravity.RIGHT);
							maxExchangeText.setText("当前积分: "+(int)Graphics.m_activity.total_jifen+" ");
							exchangedText.setText("去除广告所需积分: "+"20000"+" ");
							exchangedText.setGravity(Gravity.RIGHT);
							layout2.addView(maxExchangeText);
							layout2.addView(exchangedText);
							AlertDialog.Builder AdBrowerBoard2 = new AlertDialog.Builder(
									Graphics.m_activity);
							AdBrowerBoard2.setTitle("使用积分去除广告");
							AdBrowerBoard2.setView(textEntryView2);
							AdBrowerBoard2.setPositiveButton(
									"确定",
									new DialogInterface.OnClickListener() {
		
										public void onClick(
												DialogInterface dialog,
												int whichButton) {
											// Sets the in-memory flag and persists it under the
											// key isDisAd through fileService, then spends the
											// points.
											MainActivity.m_IsRemoveAd=true;
											Graphics.m_activity.fileService.saveFilePegasus("isDisAd", "true");
											 AppConnect.getInstance(Graphics.m_activity).spendPoints(20000,Graphics.m_activity);
											 Toast.makeText(Graphics.m_activity, "已去除广告", Toast.LENGTH_SHORT).show();										
										}
									});
							AdBrowerBoard2.setNegativeButton(
									"取消",
									new DialogInterface.OnClickListener() {
		
										public void onClick(
												DialogInterface dialog,
												int whichButton) {
										}
		
									});
							AdBrowerBoard2.show();
						}else{
							AlertDialog.Builder AdBrowerBoard2 = new AlertDialog.Builder(
									Graphics.m_activity);
							AdBrowerBoard2.setTitle("您的积分不足，点击确认免费领取积分");
							AdBrowerBoard2.setView(textEntryView2);
							AdBrowerBoard2.setPositiveButton(
									"确认",
									new DialogInterface.OnClickListener() {
		
										public void onClick(
												DialogInterface dialog,
												int whichButton) {
											MobclickAgent
													.onEvent(
															Graphics.m_activity,
															"exp p no");
											 AppConnect.getInstance(Graphics.m_activity).showOffers(Graphics.m_activity);
										}
									});
							AdBrowerBoard2.setNegativeButton(
									"取消",
									new DialogInterface.OnClickListener() {
		
										public void onClick(
												DialogInterface dialog,
												int whichButton) {
										}
		
									});
							AdBrowerBoard2.show();
						}
					}else{
						 Toast.makeText(Graphics.m_activity, "已经去除广告", Toast.LENGTH_SHORT).show();	
					}
					

				}
			});
			layout.addView(buttonA);
			layout.addView(buttonB);
			layout.addView(button2);

			AlertDialog.Builder AdBrowerBoard = new AlertDialog.Builder(
					Graphics.m_activity);

			AdBrowerBoard.setView(textEntryView);
			AdBrowerBoard.show();
			
			isPressDown = false;
		}
		return false;
	}

	public boolean OnTouchMove(int x, int y) {
		return false;
	}

	/**
	 * Keeps the previous selection when the tap hits no slot, then calls _ShowPopMenu, which opens
	 * a menu only if the tap is on a slot.
	 */
	public void OnClick(int x, int y) {
		for (int i = 0; i < m_ButtonRects.size(); i++) {
			UI_Unit it = m_ButtonRects.get(i);
			if (it.OnInSide(x, y)) {
				m_CurrentSelectUnit = it;
				break;
			}
		}
		_ShowPopMenu(x, y);
	}

	public void OnLongTouch(int x, int y) {

	}

	@Override
	public void OnPickUp() {

	}

	/**
	 * Builds a bit mask for UI_Manager.ShowPopMenu menu 1. Bit 0x01 is set when the pet is at
	 * level 5 or above or not open, and bit 0x10 when it is already the active pet or not open. An
	 * open, active level-5 pet gives 0x11, and a closed pet always gives 0x11.
	 */
	void _ShowPopMenu(int x, int y) {
		for (int i = 0; i < m_ButtonRects.size(); i++) {
			UI_Unit it = m_ButtonRects.get(i);
			if (it.OnInSide(x, y)) {
				int DisableType = 0;
				if (g_PublicFunc.m_sSaveData.nPetLevel[i] >= 5
						|| cGameCanvas.g_MainCanvas.g_PublicFunc.m_sSaveData.isPetOpen[i] == false) {
					DisableType |= 1;
				}
				if (g_PublicFunc.m_sSaveData.nPetIndex == i
						|| cGameCanvas.g_MainCanvas.g_PublicFunc.m_sSaveData.isPetOpen[i] == false) {
					DisableType |= 0x10;
				}
				UI_Manager.ShowPopMenu(x, y, 1,
						DisableType);
			}
		}
	}

	/**
	 * The text is picked by the pet's current level from nTextMemId, so each level has its own
	 * description.
	 */
	public void ShowSelectPetInfo() {
		if (m_CurrentSelectUnit != null) {
			int nPet = m_CurrentSelectUnit.m_Data;
			String pName = g_Hero.g_HeroPetData[nPet].cName;
			String pText = g_Hero.g_HeroPetData[nPet].nTextMemId[g_PublicFunc.m_sSaveData.nPetLevel[nPet]];
			UI_Manager.ShowInfo(pName, pText, "", 0);
		}
	}

	/**
	 * Needs the pet open and at least one stone. It replaces any existing pet entity with the
	 * chosen one for the hero, records it as active, spends one stone and saves. Pet 4 also gets
	 * its nPetCount from nArg2 at its current level.
	 */
	public void CallPet() {
		if (m_CurrentSelectUnit != null) {
			int nPet = m_CurrentSelectUnit.m_Data;
			if (cGameCanvas.g_MainCanvas.g_PublicFunc.m_sSaveData.isPetOpen[nPet]) {
				if (cGameCanvas.g_MainCanvas.g_PublicFunc.m_sSaveData.nPetStone > 0) {
					g_Entity.EntityManager_RelesePet();
					g_Hero.HeroPet_Add(g_Hero.g_HeroMemID.nID, (byte) nPet);
					g_PublicFunc.m_sSaveData.nPetIndex = (byte) nPet;
					if (nPet == 4) {
						g_PublicFunc.m_sSaveData.nPetCount = (byte) g_Hero.g_HeroPetData[nPet].nArg2[g_PublicFunc.m_sSaveData.nPetLevel[nPet]];
					}
					g_PublicFunc.m_sSaveData.nPetStone--;
					g_PublicFunc.SaveData();
				} else {
					UI_Manager.ShowInfo("", "剩余精石不足", "", 1);
				}
			} else {
				UI_Manager.ShowInfo("", "精灵尚未召唤激活", "", 1);
			}

		}
	}

	/**
	 * Each attempt costs one stone whether it succeeds or fails. At level 5 no stone is spent,
	 * though the data is still saved.
	 */
	public void MakePet() {
		if (m_CurrentSelectUnit != null) {
			int nPet = m_CurrentSelectUnit.m_Data;
			if (cGameCanvas.g_MainCanvas.g_PublicFunc.m_sSaveData.isPetOpen[nPet]) {
				if (cGameCanvas.g_MainCanvas.g_PublicFunc.m_sSaveData.nPetStone > 0) {
					if (g_PublicFunc.m_sSaveData.nPetLevel[nPet] >= 5) {
						UI_Manager.ShowInfo("", "当前精灵等级已达到最高，无法继续培养", "",
								1);
					} else {
						// Succeeds when the roll is below nUpgradePer of the g_HeroPetData entry
						// indexed by the pet's current level, so a value of 30 passes for rolls 0
						// to 29.
						short nRand = (short) cGameCanvas.g_MainCanvas.HUUTIL_Rand2(0, 99);
						if (nRand < g_Hero.g_HeroPetData[g_PublicFunc.m_sSaveData.nPetLevel[nPet]].nUpgradePer) {
							g_PublicFunc.m_sSaveData.nPetLevel[nPet]++;
							UI_Manager.ShowInfo("", "培养成功", "", 1);
						} else {
							UI_Manager.ShowInfo("", "培养失败", "", 1);
						}
						// Refreshes pet 4's nPetCount after the attempt so it matches the possibly
						// raised level.
						if (nPet == 4) {
							g_PublicFunc.m_sSaveData.nPetCount = (byte) g_Hero.g_HeroPetData[nPet].nArg2[g_PublicFunc.m_sSaveData.nPetLevel[nPet]];
						}
						g_PublicFunc.m_sSaveData.nPetStone--;
					}
					g_PublicFunc.SaveData();
				} else {
					UI_Manager.ShowInfo("", "剩余精石不足", "", 1);
				}
			} else {
				UI_Manager.ShowInfo("", "精灵尚未召唤激活", "", 1);
			}

		}
	}

	/**
	 * MakePet runs only after the message box is confirmed through OnOk, and works on the slot
	 * chosen by the last OnClick.
	 */
	public void AskMakePet() {
		UI_Manager.ShowMessageBox(UI_MessageBox.MESSAGEBOX_ADDPETLEVEL, this);
	}

	@Override
	public void OnOk(int Type) {
		if (Type == UI_MessageBox.MESSAGEBOX_ADDPETLEVEL) {
			MakePet();
		}
	}

	@Override
	public void OnCancel(int Type) {

	}

}
