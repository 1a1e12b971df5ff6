/*
 * Shows three save slots and turns touches on them into starting a game from a slot or deleting
 * its save. Update probes each slot by setting GlobalClass.SaveId and calling LoadSaveData,
 * storing the result in m_slot, which Draw uses to pick a filled or empty slot image. OnTouchPress
 * selects the touched slot and starts press timing. Draw counts frames while the finger stays down
 * and opens a confirm dialog after 20 of them. OnTouchRelease then starts the game, deletes the
 * highlighted save or closes the dialog. Init must run before Draw, since Draw uses the images and
 * sound object Init sets.
 */
package com.lanbevio.imdevil.UI;

import static com.lanbevio.imdevil.game.cGameCanvas.REAL_HEIGHT1;
import static com.lanbevio.imdevil.game.cGameCanvas.REAL_WIDTH1;

import com.lanbevio.imdevil.game.WookSoundF;
import com.lanbevio.imdevil.game.cGameCanvas;
import com.lanbevio.imdevil_cn_A.GlobalClass;
import com.lanbevio.imdevil_cn_A.Graphics;
import com.lanbevio.imdevil_cn_A.Image;

public class UI_Save {

	Image m_BgImg;
	Image m_SelectImg;

	Image m_Save1;
	Image m_Save2;

	/**
	 * Index 0 to 2 of the highlighted slot. Draw offsets the highlight by (m_CurrentSelect - 1) *
	 * 56, so 0 is the top slot, 1 the middle and 2 the bottom.
	 */
	int m_CurrentSelect;

	/**
	 * Indexed [slot][column]. For a filled slot, Draw prints the three columns at x offsets -38,
	 * +25 and +85 from screen centre. The array is public static, so code outside this class can
	 * fill it.
	 */
	public static byte[][] skill_lv = new byte[3][3];
	/**
	 * Per-slot value handed to UI_StateWorldMap_DrawMapName1 when that slot is filled.
	 */
	public static short[] location = new short[3];
	
	/**
	 * True when LoadSaveData returned true for that slot during the last Update. Draw uses it to
	 * choose between m_Save1 and m_Save2.
	 */
	boolean[] m_slot = new boolean[3];
	
	Image m_askdlg;
	private WookSoundF g_WookSound;
	
	/**
	 * isPopuMenu keeps the delete dialog open across frames. isOK and isCLR record which dialog
	 * button was pressed; OnTouchRelease acts on them.
	 */
	boolean isPopuMenu = false;
	boolean isOK = false;
	boolean isCLR = false;
	Image m_yes;
	Image m_no;
	UI_Title m_Title;
	
	public UI_Save(UI_Title Title)
	{
		m_Title = Title;

	}

	public void Init() {
		System.out.println("------------------------UI_Save_init--------------------------------");

		// Update leaves SaveId at 0, so if Update ran before Init the highlight starts on the top
		// slot.
		m_CurrentSelect = GlobalClass.SaveId;
		m_BgImg = Image.createImage("imgextra/save_bg.png");
		m_SelectImg = Image.createImage("imgextra/save_highlight.png");
		m_Save1 = Image.createImage("imgextra/save1.png");
		m_Save2 = Image.createImage("imgextra/save2.png");
		m_askdlg = Image.createImage("imgextra/askdlg.png");
		
		m_yes = Image.createImage("imgextra/ok.png");
		m_no = Image.createImage("imgextra/cancel.png");

		// Kept here so Draw can vibrate when a long press opens the dialog.
		g_WookSound = cGameCanvas.g_MainCanvas.g_WookSound;
		// Resets press and dialog state so a dialog left open on an earlier visit doesn't
		// reappear.
		pressDownTime = 0;
		isPressDown = false;
		isPopuMenu = false;
		isOK = false;
		isCLR = false;
	}

	/**
	 * Frees the background, highlight and both slot images and nulls them, so a repeated call
	 * skips them.
	 */
	public void Release() {
		System.out.println("------------------------UI_Save_release--------------------------------");
		if (m_BgImg != null) {
			m_BgImg.Release();
			m_BgImg = null;
		}

		if (m_SelectImg != null) {
			m_SelectImg.Release();
			m_SelectImg = null;
		}

		if (m_Save1 != null) {
			m_Save1.Release();
			m_Save1 = null;
		}

		if (m_Save2 != null) {
			m_Save2.Release();
			m_Save2 = null;
		}

	}

	/**
	 * Each probe sets GlobalClass.SaveId before calling LoadSaveData, and LoadSaveWeaponLv runs
	 * only when that call returns true.
	 */
	public void Update() {
		GlobalClass.SaveId = 0;
		if (cGameCanvas.g_MainCanvas.g_PublicFunc.LoadSaveData()) {
			cGameCanvas.g_MainCanvas.g_PublicFunc.LoadSaveWeaponLv();
			m_slot[0] = true;
		}
		else
		{
			m_slot[0] = false;
		}
		
		GlobalClass.SaveId = 1;
		if (cGameCanvas.g_MainCanvas.g_PublicFunc.LoadSaveData()) {
			cGameCanvas.g_MainCanvas.g_PublicFunc.LoadSaveWeaponLv();
			m_slot[1] = true;
		}
		else
		{
			m_slot[1] = false;
		}
		
		GlobalClass.SaveId = 2;
		if (cGameCanvas.g_MainCanvas.g_PublicFunc.LoadSaveData()) {
			cGameCanvas.g_MainCanvas.g_PublicFunc.LoadSaveWeaponLv();
			m_slot[2] = true;
		}	
		else
		{
			m_slot[2] = false;
		}
		
		
		
		// Leaves SaveId at 0, not at the highlighted slot. OnTouchRelease sets it again before
		// deleting.
		GlobalClass.SaveId = 0;
	}
	
	/**
	 * Long-press state. OnTouchPress sets isPressDown on a slot, pressDownTime counts Draw calls
	 * while it stays set, and oldSelect holds the selection from before the latest press.
	 */
	int pressDownTime = 0;
	boolean isPressDown = false;
	int oldSelect = -1;

	public void Draw(Graphics _g) {
		// Nothing is drawn outside game states 1 and 2, and the touch handlers use the same check.
		if (cGameCanvas.g_MainCanvas.g_HUAppInf.g_nGameState == 1
				|| cGameCanvas.g_MainCanvas.g_HUAppInf.g_nGameState == 2) {
			// a long press on a slot opens the delete prompt
			if (isPressDown) {
				// Timing counts Draw calls, not time. The 21st frame with the finger down opens
				// the dialog, so at 30 frames per second that takes about 0.7 s.
				pressDownTime++;				
				if (pressDownTime > 20) {
					// This check makes the vibration fire only on the frame the dialog opens, not
					// on every later frame of the hold.
					if (!isPopuMenu) {						
						g_WookSound.WookSound_PlayVib1(200);
					}
					isPopuMenu = true;
				}
			}

			// Vertical distance between slot centres, so the slots sit at centre - 56, centre and
			// centre + 56.
			int step = 56;

			_g.drawImage(m_BgImg, REAL_WIDTH1 / 2, REAL_HEIGHT1 / 2,
					Graphics.HCENTER | Graphics.VCENTER);

			// A filled slot gets its three values 17 above the slot centre and the map name 3
			// below it. An empty slot shows only m_Save2.
			if (m_slot[0]) {
				_g.drawImage(m_Save1, REAL_WIDTH1 / 2, REAL_HEIGHT1 / 2 - step,
						Graphics.HCENTER | Graphics.VCENTER);
				// draw skill level
				_g.setColor(255, 255, 255);
				_g.drawString("" + skill_lv[0][0], REAL_WIDTH1 / 2 - 38, REAL_HEIGHT1 / 2 - step - 17, 0);
				_g.drawString("" + skill_lv[0][1], REAL_WIDTH1 / 2 + 25, REAL_HEIGHT1 / 2 - step - 17, 0);
				_g.drawString("" + skill_lv[0][2], REAL_WIDTH1 / 2 + 85, REAL_HEIGHT1 / 2 - step - 17, 0);
				cGameCanvas.g_MainCanvas.g_GameState.UI_StateWorldMap_DrawMapName1(REAL_WIDTH1 / 2 + 25, REAL_HEIGHT1 / 2 - step + 3, location[0]);
			} else {
				_g.drawImage(m_Save2, REAL_WIDTH1 / 2, REAL_HEIGHT1 / 2 - step,
						Graphics.HCENTER | Graphics.VCENTER);
				
			}

			if (m_slot[1]) {
				_g.drawImage(m_Save1, REAL_WIDTH1 / 2, REAL_HEIGHT1 / 2,
						Graphics.HCENTER | Graphics.VCENTER);
				// draw skill level
				_g.setColor(255, 255, 255);
				_g.drawString("" + skill_lv[1][0], REAL_WIDTH1 / 2 - 38, REAL_HEIGHT1 / 2 - 17, 0);
				_g.drawString("" + skill_lv[1][1], REAL_WIDTH1 / 2 + 25, REAL_HEIGHT1 / 2 - 17, 0);
				_g.drawString("" + skill_lv[1][2], REAL_WIDTH1 / 2 + 85, REAL_HEIGHT1 / 2 - 17, 0);
				cGameCanvas.g_MainCanvas.g_GameState.UI_StateWorldMap_DrawMapName1(REAL_WIDTH1 / 2 + 25, REAL_HEIGHT1 / 2 + 3, location[1]);
			} else {
				_g.drawImage(m_Save2, REAL_WIDTH1 / 2, REAL_HEIGHT1 / 2,
						Graphics.HCENTER | Graphics.VCENTER);
			}
			
			if (m_slot[2]) {
				_g.drawImage(m_Save1, REAL_WIDTH1 / 2, REAL_HEIGHT1 / 2 + step,
						Graphics.HCENTER | Graphics.VCENTER);
				// draw skill level
				_g.setColor(255, 255, 255);
				_g.drawString("" + skill_lv[2][0], REAL_WIDTH1 / 2 - 38, REAL_HEIGHT1 / 2 + step - 17, 0);
				_g.drawString("" + skill_lv[2][1], REAL_WIDTH1 / 2 + 25, REAL_HEIGHT1 / 2 + step - 17, 0);
				_g.drawString("" + skill_lv[2][2], REAL_WIDTH1 / 2 + 85, REAL_HEIGHT1 / 2 + step - 17, 0);
				cGameCanvas.g_MainCanvas.g_GameState.UI_StateWorldMap_DrawMapName1(REAL_WIDTH1 / 2 + 25, REAL_HEIGHT1 / 2 + step + 3, location[2]);
			} else {
				_g.drawImage(m_Save2, REAL_WIDTH1 / 2, REAL_HEIGHT1 / 2 + step,
						Graphics.HCENTER | Graphics.VCENTER);
			}

			// For example, m_CurrentSelect 2 gives centre + 56, over the bottom slot.
			_g.drawImage(m_SelectImg, REAL_WIDTH1 / 2, REAL_HEIGHT1 / 2
					+ (m_CurrentSelect - 1) * step, Graphics.HCENTER
					| Graphics.VCENTER);

			if (isPopuMenu) {

				_g.drawImage(m_askdlg, REAL_WIDTH1 / 2, REAL_HEIGHT1 / 2,
						Graphics.HCENTER | Graphics.VCENTER);

				if (isOK) {

					// The button images use fixed screen coordinates that line up with the hit
					// boxes in OnTouchPress. Each is drawn only while its button is pressed.
					_g.drawImage(m_yes, 136, 143, Graphics.TOP | Graphics.LEFT);

				}
				if (isCLR) {
					_g.drawImage(m_no, 214, 143, Graphics.TOP | Graphics.LEFT);

				}
				// The question is split over two lines, at y 85 and 105.
				cGameCanvas.g_MainCanvas.g_PublicFunc.HO_DrawEffectText(REAL_WIDTH1 / 2, 85, "是否要删", cGameCanvas.g_MainCanvas.g_HU2D.HU2D_MAKERGB(0, 0, 0),0,16,1,false);
				cGameCanvas.g_MainCanvas.g_PublicFunc.HO_DrawEffectText(REAL_WIDTH1 / 2, 105, "除存档？", cGameCanvas.g_MainCanvas.g_HU2D.HU2D_MAKERGB(0, 0, 0),0,16,1,false);
			}

			
		}
	}

	public boolean OnTouchRelease(int x, int y) {


		if (cGameCanvas.g_MainCanvas.g_HUAppInf.g_nGameState == 1
				|| cGameCanvas.g_MainCanvas.g_HUAppInf.g_nGameState == 2) {
			// An open dialog takes precedence, so releasing after a long press never starts the
			// game.
			if (isPopuMenu) {
				if (isOK) {
					// SaveId points DeleteSaveData at the highlighted slot, then Update re-probes
					// all three slots so m_slot reflects the deletion.
					GlobalClass.SaveId = m_CurrentSelect;
					cGameCanvas.g_MainCanvas.g_PublicFunc.DeleteSaveData();
					Update();
					isPopuMenu = false;
					isPressDown = false;
					pressDownTime = 0;
					isOK = false;					
				}
				if (isCLR) {
					isPopuMenu = false;
					isPressDown = false;
					pressDownTime = 0;
					isCLR = false;					
				}
			} else {
			
			int step = 56;

			// Each slot's hit box is 258 by 58 around its centre and strict on every edge, so a
			// touch exactly on the border misses.
			int breakItemX = 258;
			int breakItemY = 58;

		
			
			int centerx = REAL_WIDTH1 / 2;
			int centery = REAL_HEIGHT1 / 2 - step;
			
			if( x > centerx - breakItemX / 2 && x < centerx + breakItemX / 2 && y > centery - breakItemY / 2 && y < centery + breakItemY / 2)
			{
				if (m_CurrentSelect == 0) {
					// Starting takes two taps, because OnTouchPress stores the previous selection
					// in oldSelect. With slot 0 selected, tapping slot 1 leaves oldSelect at 0, so
					// the release does nothing. A second tap on slot 1 gives oldSelect 1 and calls
					// BeginGame(1).
					if (oldSelect == m_CurrentSelect)
					{
						m_Title.BeginGame(0);
						isPressDown = false;
						pressDownTime = 0;
						return true;
						
					}
				}
			}
	
			
			centerx = REAL_WIDTH1 / 2;
			centery = REAL_HEIGHT1 / 2;
			
			if( x > centerx - breakItemX / 2 && x < centerx + breakItemX / 2 && y > centery - breakItemY / 2 && y < centery + breakItemY / 2)
			{
				if (m_CurrentSelect == 1) {
					if (oldSelect == m_CurrentSelect)
					{
						m_Title.BeginGame(1);
						isPressDown = false;
						pressDownTime = 0;
						return true;
					}
				}
			}
			
			centerx = REAL_WIDTH1 / 2;
			centery = REAL_HEIGHT1 / 2 + step;
			
			if( x > centerx - breakItemX / 2 && x < centerx + breakItemX / 2 && y > centery - breakItemY / 2 && y < centery + breakItemY / 2)
			{
				if (m_CurrentSelect == 2) {
					if (oldSelect == m_CurrentSelect)
					{
						m_Title.BeginGame(2);
						isPressDown = false;
						pressDownTime = 0;
						return true;
					}
				}
			}
			
			}
			
			// Any release that didn't start a game ends the hold, so the next press counts from 0
			// again.
			isPressDown = false;
			pressDownTime = 0;
		}

		return false;
	}

	public boolean OnTouchPress(int x, int y) {

		
		if (cGameCanvas.g_MainCanvas.g_HUAppInf.g_nGameState == 1
				|| cGameCanvas.g_MainCanvas.g_HUAppInf.g_nGameState == 2) {



			if (isPopuMenu) {

				// Only a press inside a button sets its flag. A press elsewhere leaves both flags
				// false, so the following release leaves the dialog open.
				if (x > 135 && x < 200 && y > 138 && y < 168) {
					isOK = true;
				}

				else if (x > 200 && x < 262 && y > 138 && y < 168) {
					isCLR = true;
				}

			} else {

			
			int step = 56;

			int breakItemX = 258;
			int breakItemY = 58;

		
			
			int centerx = REAL_WIDTH1 / 2;
			int centery = REAL_HEIGHT1 / 2 - step;
			
			if( x > centerx - breakItemX / 2 && x < centerx + breakItemX / 2 && y > centery - breakItemY / 2 && y < centery + breakItemY / 2)
			{
				// A press on any slot starts the long-press timer, whether or not the slot holds a
				// save.
				isPressDown = true;
				oldSelect = m_CurrentSelect;
				
				if (m_CurrentSelect != 0) {
					m_CurrentSelect = 0;
				}

			}
	
			
			centerx = REAL_WIDTH1 / 2;
			centery = REAL_HEIGHT1 / 2;
			
			if( x > centerx - breakItemX / 2 && x < centerx + breakItemX / 2 && y > centery - breakItemY / 2 && y < centery + breakItemY / 2)
			{
				isPressDown = true;
				oldSelect = m_CurrentSelect;
				
				if (m_CurrentSelect != 1) {
					m_CurrentSelect = 1;
				}

			}
			
			centerx = REAL_WIDTH1 / 2;
			centery = REAL_HEIGHT1 / 2 + step;
			
			if( x > centerx - breakItemX / 2 && x < centerx + breakItemX / 2 && y > centery - breakItemY / 2 && y < centery + breakItemY / 2)
			{
				isPressDown = true;
				oldSelect = m_CurrentSelect;
				
				if (m_CurrentSelect != 2) {
					m_CurrentSelect = 2;
				}

			}
			
			}
		}

		return false;
	}

	/**
	 * Dragging is ignored; this always returns false.
	 */
	public boolean OnTouchMove(int x, int y) {
		return false;
	}

}
