/*
 * Defines the behaviour of five scripted characters (Bomo, Father, Girl, Majok and Silpid) as sets
 * of per-state hooks: a Create method that picks the FSM class and initial states, Draw and Update
 * methods, and Enter/Excute/Exit/OnMessage methods for each state, which g_FSM dispatches by the
 * state number stored in stFsm. Global OnMessage handlers turn incoming telegrams into state
 * changes: return to wait, walk toward a target column, force an animation, or apply damage.
 * Silpid also keeps per-entity data in a SILPID object hung on nExtraDataID and cycles through its
 * states on timers and animation ends. Shared game subsystems are read from the main canvas, so
 * init must run before any hook.
 */
package com.lanbevio.imdevil.game;

public class NpcF {
  /**
   * Subsystem references stay null until init copies them from the canvas; every hook except the
   * empty ones dereferences at least one of them.
   */
  private BulletF g_Bullet;
  private EntityF g_Entity;
  private FSMF g_FSM;
  private GameStateF g_GameState;
  private HU2DF g_HU2D;
  private HeroF g_Hero;
  private MapF g_Map_;
  private PublicFuncF g_PublicFunc;
  private WookSoundF g_WookSound;
  private WookSprF g_WookSpr;

  /**
   * Action numbers are animation indices passed to Entity_SetAction; the hooks below pass the
   * literal values, so renumbering a constant does not change behaviour unless the literals change
   * with it.
   */
  public final int _BOMO_ACTION_FLY = 0;
  public final int _MAX_BOMO_ACTION = 1;

  /**
   * State numbers are the values given to FSM_ChangeState and compared with stFsm.nCurrentState;
   * Bomo uses 1 as its wait state and 2 as its move state, and the global handler is registered as
   * 0.
   */
  public final int _BOMO_STATE_NONE = -1;
  public final int _BOMO_STATE_GLOBAL = 0;
  public final int _BOMO_STATE_WAIT = 1;
  public final int _BOMO_STATE_MOVE = 2;
  public final int _MAX_BOMO_STATE = 3;

  /**
   * Father_Die_Enter plays action 5 (DOWN2) and Father_Dameged_Enter plays action 2, so the DIE
   * and KNEE indices are not used by these hooks.
   */
  public final int _FATHER_ACTION_WAIT = 0;
  public final int _FATHER_ACTION_BACK_WAIT = 1;
  public final int _FATHER_ACTION_DEMEGED = 2;
  public final int _FATHER_ACTION_KNEE = 3;
  public final int _FATHER_ACTION_DOWN = 4;
  public final int _FATHER_ACTION_DOWN2 = 5;
  public final int _FATHER_ACTION_DIE = 6;
  public final int _FATHER_ACTION_MOVE = 7;
  public final int _MAX_FATHER_ACTION = 8;

  /**
   * Father_Demeged moves to 4 (damaged), and Father_Dameged_Excute moves from there to 3 (die)
   * once HP is spent.
   */
  public final int _FATHER_STATE_NONE = -1;
  public final int _FATHER_STATE_GLOBAL = 0;
  public final int _FATHER_STATE_WAIT = 1;
  public final int _FATHER_STATE_MOVE = 2;
  public final int _FATHER_STATE_DIE = 3;
  public final int _FATHER_STATE_DAMEGED = 4;
  public final int _MAX_FATHER_STATE = 5;

  /**
   * Girl_Down_Enter plays action 3 and Girl_Die_Enter plays action 4, so the down state shows the
   * DIE animation and the die state shows DIE2.
   */
  public final int _GIRL_ACTION_WIAT = 0;
  public final int _GIRL_ACTION_MOVE = 1;
  public final int _GIRL_ACTION_TALK = 2;
  public final int _GIRL_ACTION_DIE = 3;
  public final int _GIRL_ACTION_DIE2 = 4;
  public final int _MAX_GIRL_ACTION = 5;

  /**
   * Girl_Demeged sends the girl to state 3 (down), and the down state ends the game when its
   * animation finishes.
   */
  public final int _GIRL_STATE_NONE = -1;
  public final int _GIRL_STATE_GLOBAL = 0;
  public final int _GIRL_STATE_WAIT = 1;
  public final int _GIRL_STATE_MOVE = 2;
  public final int _GIRL_STATE_DOWN = 3;
  public final int _GIRL_STATE_DIE = 4;
  public final int _MAX_GIRL_STATE = 5;

  /**
   * Majok_Down_Enter plays action 2; the move state plays action 1.
   */
  public final int _MAJOK_ACTION_WAIT = 0;
  public final int _MAJOK_ACTION_MOVE = 1;
  public final int _MAJOK_ACTION_DOWN = 2;
  public final int _MAX_MAJOK_ACTION = 3;

  public final int _MAJOK_STATE_NONE = -1;
  public final int _MAJOK_STATE_GLOBAL = 0;
  public final int _MAJOK_STATE_WAIT = 1;
  public final int _MAJOK_STATE_MOVE = 2;
  public final int _MAJOK_STATE_DOWN = 3;
  public final int _MAX_MAJOK_STATE = 4;

  /**
   * The Silpid hooks pass only actions 0, 1 and 2; the EVENT_ATTACK and TALK indices are not used
   * in this class.
   */
  public final int _SILPID_ACTION_WAIT = 0;
  public final int _SILPID_ACTION_DASH = 1;
  public final int _SILPID_ACTION_ATTACK = 2;
  public final int _SILPID_ACTION_EVENT_ATTACK = 3;
  public final int _SILPID_ACTION_TALK = 4;
  public final int _MAX_SILPID_ACTION = 5;

  /**
   * Silpid runs a fixed cycle: wait 1 goes to attack 2, then up 3, then hidden 5, then dash 4, and
   * dash returns to hidden 5 until its count runs out. It then goes to show 7, then up-attack 6,
   * and back to wait 1.
   */
  public final int _SILPID_STATE_NONE = -1;
  public final int _SILPID_STATE_GLOBAL = 0;
  public final int _SILPID_STATE_WAIT = 1;
  public final int _SILPID_STATE_ATTACK_BOTTOM = 2;
  public final int _SILPID_STATE_UP = 3;
  public final int _SILPID_STATE_DASH = 4;
  public final int _SILPID_STATE_HIDDEN = 5;
  public final int _SILPID_STATE_UP_ATACK = 6;
  public final int _SILPID_STATE_SHOW = 7;
  public final int _MAX_SILPID_STATE = 8;
  private cGameCanvas g_MainCanvas;

  /**
   * Reads the canvas from the static field, so that field must already be set when this object is
   * constructed.
   */
  public NpcF() {
    this.g_MainCanvas = cGameCanvas.g_MainCanvas;
  }

  /**
   * Must run after the canvas has built its subsystems, because each reference is copied once here
   * and never refreshed; a subsystem replaced later on the canvas is not seen by this object.
   */
  public void init() {
    this.g_FSM = this.g_MainCanvas.g_FSM;
    this.g_Entity = this.g_MainCanvas.g_Entity;
    this.g_Hero = this.g_MainCanvas.g_Hero;
    this.g_WookSpr = this.g_MainCanvas.g_WookSpr;
    this.g_Map_ = this.g_MainCanvas.g_Map_;
    this.g_GameState = this.g_MainCanvas.g_GameState;
    this.g_PublicFunc = this.g_MainCanvas.g_PublicFunc;
    this.g_HU2D = this.g_MainCanvas.g_HU2D;
    this.g_WookSound = this.g_MainCanvas.g_WookSound;
    this.g_Bullet = this.g_MainCanvas.g_Bullet;
  }

  /**
   * Registers Bomo under FSM class 3, starts it in the wait state and installs state 0 as the
   * global state that receives telegrams first.
   */
  public void Bomo_Create(ENTITY nEntityMemID) {
    nEntityMemID.pFsm_Class = 3;
    this.g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 1);
    this.g_FSM.FSM_SetGlobalState(nEntityMemID.stFsm, 0);
  }

  public void Bomo_Relese(ENTITY nEntityMemID) {}

  public void Bomo_Draw(ENTITY nEntityMemID) {
    this.g_Entity.Entity_DrawSprite(nEntityMemID);
  }

  /**
   * Delegates the whole frame to the FSM, which runs the hooks of the current state for this
   * entity's class and state record.
   */
  public void Bomo_Update(ENTITY nEntityMemID) {
    this.g_FSM.FSM_Update(nEntityMemID.pFsm_Class, nEntityMemID.stFsm);
  }

  public void Bomo_Global_Enter(ENTITY nEntityMemID) {}

  /**
   * Runs every update regardless of the current state, so character animation is advanced by the
   * hero subsystem on top of the frame stepping done in each state.
   */
  public void Bomo_Global_Excute(ENTITY nEntityMemID) {
    this.g_Hero.Wook_animateCharacter(nEntityMemID);
  }

  public void Bomo_Global_Exit(ENTITY nEntityMemID) {}

  /**
   * Returns true only for the messages it handles, so a caller can tell a consumed telegram from
   * one that is ignored.
   */
  public boolean Bomo_Global_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram) {
    boolean isResult = false;
    switch (pTelegram.nMsg) {
      // Message 4 sends the entity back to the wait state from whatever it was doing.
      case 4:
        this.g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 1);
        isResult = true;

        break;
      // Message 3 carries a target tile column boxed in an Int, which is narrowed to short before
      // it is stored.
      case 3:
        nEntityMemID.nTargetX = (short) ((Int) pTelegram.pExtraInfo).value;
        // Faces toward the target before moving. For example, with the entity on column 8 and a
        // target of 5, 8 > 5 turns it left; a target equal to the current column counts as facing
        // right.
        if (nEntityMemID.ptTile.x > nEntityMemID.nTargetX)
          nEntityMemID.isRightDir = false;
        else {
          nEntityMemID.isRightDir = true;
        }
        this.g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 2);
        isResult = true;

        break;
      // Message 12 forces an animation: the action is set, playback restarts at frame 0 and
      // nCurrentAct is written directly, so the new action shows from its first frame even if
      // Entity_SetAction keeps the old frame.
      case 12:
        this.g_Entity.Entity_SetAction(nEntityMemID, (byte) ((Int) pTelegram.pExtraInfo).value);
        nEntityMemID.stSprite.nCurrentFrame = 0;
        nEntityMemID.stSprite.nCurrentAct = (byte) ((Int) pTelegram.pExtraInfo).value;
        isResult = true;
    }

    return isResult;
  }

  public void Bomo_Wait_Enter(ENTITY nEntityMemID) {
    this.g_Entity.Entity_SetAction(nEntityMemID, 0);
  }

  /**
   * Zeroes the horizontal physics value on every update, so any drift left from the move state
   * stops while Bomo waits.
   */
  public void Bomo_Wait_Excute(ENTITY nEntityMemID) {
    nEntityMemID.stPhysics.xif = 0;
    this.g_WookSpr.WookSpr_SetNextFrame(this.g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex], nEntityMemID.stSprite);
  }

  public void Bomo_Wait_Exit(ENTITY nEntityMemID) {}

  public boolean Bomo_Wait_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram) {
    return false;
  }

  /**
   * Bomo calls Entity_Move once on entry, unlike Father, which calls it on every move update.
   */
  public void Bomo_Move_Enter(ENTITY nEntityMemID) {
    this.g_Entity.Entity_SetAction(nEntityMemID, 0);
    this.g_Entity.Entity_Move(nEntityMemID, 5);
  }

  public void Bomo_Move_Excute(ENTITY nEntityMemID) {
    this.g_WookSpr.WookSpr_SetNextFrame(this.g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex], nEntityMemID.stSprite);
  }

  public void Bomo_Move_Exit(ENTITY nEntityMemID) {}

  public boolean Bomo_Move_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram) {
    return false;
  }
  /**
   * Same setup as Bomo but under FSM class 5; drawing uses the facing flag, so the sprite mirrors
   * with isRightDir.
   */
  public void Father_Create(ENTITY nEntityMemID) {
    nEntityMemID.pFsm_Class = 5;
    this.g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 1);
    this.g_FSM.FSM_SetGlobalState(nEntityMemID.stFsm, 0);
  }

  public void Father_Relese(ENTITY nEntityMemID) {}

  public void Father_Draw(ENTITY nEntityMemID) {
    this.g_Entity.Entity_DrawSpriteDir(nEntityMemID, nEntityMemID.isRightDir);
  }

  public void Father_Update(ENTITY nEntityMemID) {
    this.g_FSM.FSM_Update(nEntityMemID.pFsm_Class, nEntityMemID.stFsm);
  }

  public void Father_Global_Enter(ENTITY nEntityMemID) {}

  public void Father_Global_Excute(ENTITY nEntityMemID) {
    this.g_Hero.Wook_animateCharacter(nEntityMemID);
  }

  public void Father_Global_Exit(ENTITY nEntityMemID) {}

  /**
   * Handles the same telegrams as Bomo plus damage. The damage case does not set isResult, so a
   * damage telegram returns false even though it was acted on.
   */
  public boolean Father_Global_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram) {
    boolean isResult = false;
    switch (pTelegram.nMsg) {
      case 4:
        this.g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 1);
        isResult = true;

        break;
      case 3:
        nEntityMemID.nTargetX = (short) ((Int) pTelegram.pExtraInfo).value;
        if (nEntityMemID.ptTile.x > nEntityMemID.nTargetX)
          nEntityMemID.isRightDir = false;
        else {
          nEntityMemID.isRightDir = true;
        }
        this.g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 2);
        isResult = true;

        break;
      // Message 0 carries a TELEGRAM_DAMEGE payload; the cast throws if the sender attached
      // anything else.
      case 0:
        Father_Demeged(pTelegram.nSenderID, nEntityMemID, (TELEGRAM_DAMEGE) pTelegram.pExtraInfo);
        break;
      case 12:
        this.g_Entity.Entity_SetAction(nEntityMemID, (byte) ((Int) pTelegram.pExtraInfo).value);
        nEntityMemID.stSprite.nCurrentFrame = 0;
        nEntityMemID.stSprite.nCurrentAct = (byte) ((Int) pTelegram.pExtraInfo).value;
        isResult = true;
    }

    return isResult;
  }

  public void Father_Wait_Enter(ENTITY nEntityMemID) {
    this.g_Entity.Entity_SetAction(nEntityMemID, 0);
  }

  public void Father_Wait_Excute(ENTITY nEntityMemID) {
    this.g_WookSpr.WookSpr_SetNextFrame(this.g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex], nEntityMemID.stSprite);
  }

  public void Father_Wait_Exit(ENTITY nEntityMemID) {}

  public boolean Father_Wait_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram) {
    return false;
  }

  public void Father_Move_Enter(ENTITY nEntityMemID) {
    this.g_Entity.Entity_SetAction(nEntityMemID, 0);
  }

  /**
   * Entity_Move is called with 5 on every update while in this state; leaving the state zeroes xif
   * in Father_Move_Exit.
   */
  public void Father_Move_Excute(ENTITY nEntityMemID) {
    this.g_Entity.Entity_Move(nEntityMemID, 5);
    this.g_WookSpr.WookSpr_SetNextFrame(this.g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex], nEntityMemID.stSprite);
  }

  public void Father_Move_Exit(ENTITY nEntityMemID) {
    nEntityMemID.stPhysics.xif = 0;
  }

  public boolean Father_Move_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram) {
    return false;
  }

  public void Father_Die_Enter(ENTITY nEntityMemID) {
    this.g_Entity.Entity_SetAction(nEntityMemID, 5);
  }

  /**
   * The die animation plays once; when the call reports the last frame, the scenario's puzzle flag
   * is cleared, and this repeats on each later update because the state does not change.
   */
  public void Father_Die_Excute(ENTITY nEntityMemID) {
    if (this.g_WookSpr.WookSpr_SetNextFrameNoLoop(this.g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex], nEntityMemID.stSprite))
      this.g_MainCanvas.g_Scenario_isPuzzle = false;
  }

  public void Father_Die_Exit(ENTITY nEntityMemID) {}

  public boolean Father_Die_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram) {
    return false;
  }

  public void Father_Dameged_Enter(ENTITY nEntityMemID) {
    this.g_Entity.Entity_SetAction(nEntityMemID, 2);
  }

  /**
   * Both conditions must hold: the damaged animation has to complete a loop, and HP has to be
   * spent. With HP still above zero the entity stays in this state, replaying the animation.
   */
  public void Father_Dameged_Excute(ENTITY nEntityMemID) {
    if ((this.g_WookSpr.WookSpr_SetNextFrame(this.g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex], nEntityMemID.stSprite)) && (nEntityMemID.nCurrentHp <= 0))
      this.g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 3);
  }

  /**
   * Zeroes xif so the knock-back or movement value does not carry into the next state.
   */
  public void Father_Dameged_Exit(ENTITY nEntityMemID) {
    nEntityMemID.stPhysics.xif = 0;
  }

  public boolean Father_Dameged_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram) {
    return false;
  }

  /**
   * HP is always reduced, but only collision attributes 10, 11, 12 and 19 start the damaged state;
   * any other attribute lowers HP silently and does not trigger death here, because death is
   * checked only inside the damaged state.
   */
  public void Father_Demeged(ENTITY nSenderID, ENTITY nReceiverID, TELEGRAM_DAMEGE pDamege) {
    nReceiverID.nCurrentHp -= pDamege.nDemegeHP;
    switch (pDamege.nCollisionAtt) {
      case 10:
      case 11:
      case 12:
      case 19:
        nReceiverID.isDamegeEff = true;
        this.g_FSM.FSM_ChangeState(nReceiverID.pFsm_Class, nReceiverID.stFsm, 4);
        
        break;
	default:
		break;
    }
  }

  /**
   * Only the FSM class is set here; no initial or global state is installed, so the girl's state
   * comes from whatever the FSM record already holds or from later telegrams.
   */
  public void Girl_Create(ENTITY nEntityMemID) {
    nEntityMemID.pFsm_Class = 8;

  }

  public void Girl_Relese(ENTITY nEntityMemID) {}

  public void Girl_Draw(ENTITY nEntityMemID) {
    this.g_Entity.Entity_DrawSpriteDir(nEntityMemID, nEntityMemID.isRightDir);
  }

  public void Girl_Update(ENTITY nEntityMemID) {
    this.g_FSM.FSM_Update(nEntityMemID.pFsm_Class, nEntityMemID.stFsm);
  }

  public void Girl_Global_Enter(ENTITY nEntityMemID) {}

  public void Girl_Global_Excute(ENTITY nEntityMemID) {
    this.g_Hero.Wook_animateCharacter(nEntityMemID);
  }

  public void Girl_Global_Exit(ENTITY nEntityMemID) {}

  /**
   * Unlike Bomo and Father, only message 12 returns true; messages 4, 3 and 0 are acted on but
   * reported as not handled.
   */
  public boolean Girl_Global_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram) {
    switch (pTelegram.nMsg) {
      case 4:
        this.g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 1);
        
        break;
      case 3:
        nEntityMemID.nTargetX = (short) ((Int) pTelegram.pExtraInfo).value;
        if (nEntityMemID.ptTile.x > nEntityMemID.nTargetX)
          nEntityMemID.isRightDir = false;
        else {
          nEntityMemID.isRightDir = true;
        }
        this.g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 2);
        
        break;
      case 0:
        Girl_Demeged(nEntityMemID, (TELEGRAM_DAMEGE) pTelegram.pExtraInfo);
        break;
      case 12:
        this.g_Entity.Entity_SetAction(nEntityMemID, (byte) ((Int) pTelegram.pExtraInfo).value);
        nEntityMemID.stSprite.nCurrentFrame = 0;
        nEntityMemID.stSprite.nCurrentAct = (byte) ((Int) pTelegram.pExtraInfo).value;
        return true;
    }

    return false;
  }

  public void Girl_Wait_Enter(ENTITY nEntityMemID) {
    this.g_Entity.Entity_SetAction(nEntityMemID, 0);
  }

  public void Girl_Wait_Excute(ENTITY nEntityMemID) {
    this.g_WookSpr.WookSpr_SetNextFrame(this.g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex], nEntityMemID.stSprite);
  }

  public void Girl_Wait_Exit(ENTITY nEntityMemID) {}

  public boolean Girl_Wait_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram) {
    return false;
  }

  /**
   * Plays the move action and calls Entity_Move with 10 once on entry; the exit hook calls it
   * again with 0, pairing the two calls around the state.
   */
  public void Girl_Move_Enter(ENTITY nEntityMemID) {
    this.g_Entity.Entity_SetAction(nEntityMemID, 1);
    this.g_Entity.Entity_Move(nEntityMemID, 10);
  }

  public void Girl_Move_Excute(ENTITY nEntityMemID) {
    this.g_WookSpr.WookSpr_SetNextFrame(this.g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex], nEntityMemID.stSprite);
  }

  public void Girl_Move_Exit(ENTITY nEntityMemID) {
    this.g_Entity.Entity_Move(nEntityMemID, 0);
  }

  public boolean Girl_Move_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram) {
    return false;
  }

  /**
   * Centres the camera on the girl, raises the scenario camera flag and calls the game-speed
   * setting with 0 before the down animation starts.
   */
  public void Girl_Down_Enter(ENTITY nEntityMemID) {
    this.g_Entity.Entity_SetAction(nEntityMemID, 3);
    

    this.g_MainCanvas.g_Scenario_isCameraSet = true;
    this.g_Map_.Map_CameraInit(nEntityMemID.ptPosition.x, nEntityMemID.ptPosition.y);

    this.g_GameState.StateMain_GameSpeedSetting(0);
  }

  /**
   * Re-centres the camera on every update so it follows the entity while the animation runs. Once
   * the non-looping animation reaches its end, game over is triggered with this entity.
   */
  public void Girl_Down_Excute(ENTITY nEntityMemID) {
    this.g_MainCanvas.g_Scenario_isCameraSet = true;
    this.g_Map_.Map_CameraInit(nEntityMemID.ptPosition.x, nEntityMemID.ptPosition.y);

    if (this.g_WookSpr.WookSpr_SetNextFrameNoLoop(this.g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex], nEntityMemID.stSprite)) {
      this.g_GameState.StateGame_ChangeGameOver(nEntityMemID);
    }
  }

  public void Girl_Down_Exit(ENTITY nEntityMemID) {}

  public boolean Girl_Down_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram) {
    return false;
  }

  public void Girl_Die_Enter(ENTITY nEntityMemID) {
    this.g_Entity.Entity_SetAction(nEntityMemID, 4);
  }

  public void Girl_Die_Excute(ENTITY nEntityMemID) {}

  public void Girl_Die_Exit(ENTITY nEntityMemID) {}

  public boolean Girl_Die_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram) {
    return false;
  }

  /**
   * Unlike Father, every damage telegram sets the damage effect, and the down state follows as
   * soon as HP reaches zero or below, whatever the collision attribute. For example, 10 HP hit for
   * 12 gives -2, which enters state 3.
   */
  public void Girl_Demeged(ENTITY nReceiverID, TELEGRAM_DAMEGE pDamege) {
    nReceiverID.nCurrentHp -= pDamege.nDemegeHP;
    nReceiverID.isDamegeEff = true;
    if (nReceiverID.nCurrentHp <= 0) {
      this.g_FSM.FSM_ChangeState(nReceiverID.pFsm_Class, nReceiverID.stFsm, 3);
    }
  }

  /**
   * Registers under FSM class 22 with a maximum HP of 200 and starts in wait. No global state is
   * set here, unlike Bomo, Father and Silpid.
   */
  public void Majok_Create(ENTITY nEntityMemID) {
    nEntityMemID.pFsm_Class = 22;
    nEntityMemID.nMaxHp = 200;
    this.g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 1);
    
  }

  public void Majok_Relese(ENTITY nEntityMemID) {}

  public void Majok_Draw(ENTITY nEntityMemID) {
    this.g_Entity.Entity_DrawSpriteDir(nEntityMemID, nEntityMemID.isRightDir);
  }

  public void Majok_Update(ENTITY nEntityMemID) {
    this.g_FSM.FSM_Update(nEntityMemID.pFsm_Class, nEntityMemID.stFsm);
  }

  public void Majok_Global_Enter(ENTITY nEntityMemID) {}

  public void Majok_Global_Excute(ENTITY nEntityMemID) {
    this.g_Hero.Wook_animateCharacter(nEntityMemID);
  }

  public void Majok_Global_Exit(ENTITY nEntityMemID) {}

  /**
   * Handles the same message numbers as the girl, plus 8, and only message 12 returns true.
   */
  public boolean Majok_Global_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram) {
    switch (pTelegram.nMsg) {
      case 4:
        this.g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 1);
        
        break;
      case 3:
        nEntityMemID.nTargetX = (short) ((Int) pTelegram.pExtraInfo).value;
        if (nEntityMemID.ptTile.x > nEntityMemID.nTargetX)
          nEntityMemID.isRightDir = false;
        else {
          nEntityMemID.isRightDir = true;
        }
        this.g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 2);
        
        break;
      // Message 8 zeroes HP and then falls through into the damage case, so it still needs a
      // TELEGRAM_DAMEGE payload. The state change still depends on the collision attribute checked
      // in Majok_Demeged.
      case 8:
        nEntityMemID.nCurrentHp = 0;
      case 0:
        Majok_Demeged(pTelegram.nSenderID, nEntityMemID, (TELEGRAM_DAMEGE) pTelegram.pExtraInfo);
        
        break;
      case 12:
        this.g_Entity.Entity_SetAction(nEntityMemID, (byte) ((Int) pTelegram.pExtraInfo).value);
        nEntityMemID.stSprite.nCurrentFrame = 0;
        nEntityMemID.stSprite.nCurrentAct = (byte) ((Int) pTelegram.pExtraInfo).value;
        return true;
    }
    return false;
  }

  public void Majok_Wait_Enter(ENTITY nEntityMemID) {
    this.g_Entity.Entity_SetAction(nEntityMemID, 0);
  }

  public void Majok_Wait_Excute(ENTITY nEntityMemID) {
    this.g_WookSpr.WookSpr_SetNextFrame(this.g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex], nEntityMemID.stSprite);
  }

  public void Majok_Wait_Exit(ENTITY nEntityMemID) {}

  public boolean Majok_Wait_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram) {
    return false;
  }

  public void Majok_Move_Enter(ENTITY nEntityMemID) {
    this.g_Entity.Entity_SetAction(nEntityMemID, 1);
  }

  public void Majok_Move_Excute(ENTITY nEntityMemID) {
    this.g_WookSpr.WookSpr_SetNextFrame(this.g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex], nEntityMemID.stSprite);
  }

  public void Majok_Move_Exit(ENTITY nEntityMemID) {}

  public boolean Majok_Move_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram) {
    return false;
  }

  /**
   * Same camera and game-speed handling as the girl's down state, using Majok's action 2.
   */
  public void Majok_Down_Enter(ENTITY nEntityMemID) {
    this.g_Entity.Entity_SetAction(nEntityMemID, 2);
    
    this.g_MainCanvas.g_Scenario_isCameraSet = true;
    this.g_Map_.Map_CameraInit(nEntityMemID.ptPosition.x, nEntityMemID.ptPosition.y);
    
    this.g_GameState.StateMain_GameSpeedSetting(0);
  }

  /**
   * Keeps the camera on Majok every update; when the down animation finishes, game over is
   * triggered with this entity.
   */
  public void Majok_Down_Excute(ENTITY nEntityMemID) {
    this.g_MainCanvas.g_Scenario_isCameraSet = true;
    this.g_Map_.Map_CameraInit(nEntityMemID.ptPosition.x, nEntityMemID.ptPosition.y);
    
    if (this.g_WookSpr.WookSpr_SetNextFrameNoLoop(this.g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex], nEntityMemID.stSprite)) {
      this.g_GameState.StateGame_ChangeGameOver(nEntityMemID);
    }
  }

  public void Majok_Down_Exit(ENTITY nEntityMemID) {}

  public boolean Majok_Down_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram) {
    return false;
  }

  /**
   * Only attributes 10, 11, 12 and 19 can change state; other attributes just lower HP.
   */
  public void Majok_Demeged(ENTITY nSenderID, ENTITY nReceiverID, TELEGRAM_DAMEGE pDamege) {
    nReceiverID.nCurrentHp -= pDamege.nDemegeHP;
    switch (pDamege.nCollisionAtt) {
    case  10 :
    case  11 :
    case  12 :
    case  19 :
        nReceiverID.isDamegeEff = true;

        // A hit from a sender whose kind is 3 sends Majok down at once, whatever HP remains; a
        // null sender skips this check and falls back to the HP test.
        if ((nSenderID != null) && (this.g_Entity.Entity_GetData_Kind(nSenderID) == 3)) {
            this.g_FSM.FSM_ChangeState( nReceiverID.pFsm_Class, nReceiverID.stFsm, 3);
        } else if (nReceiverID.nCurrentHp <= 0) {
            this.g_FSM.FSM_ChangeState( nReceiverID.pFsm_Class, nReceiverID.stFsm, 3);
        }

        break;
	default:
		break;
    }
  }

  /**
   * Allocates the per-entity SILPID record before anything else, because Draw and several state
   * hooks cast nExtraDataID and read it. Starts in wait with global state 0.
   */
  public void Silpid_Create(ENTITY nEntityMemID) {
    SILPID nDataID = new SILPID();
    nEntityMemID.nExtraDataID = nDataID;

    nEntityMemID.pFsm_Class = 29;
    nDataID.isHidden = false;
    this.g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 1);
    this.g_FSM.FSM_SetGlobalState(nEntityMemID.stFsm, 0);
  }

  /**
   * Drops the SILPID record; Silpid_Draw dereferences it, so calling Draw after this throws a
   * NullPointerException.
   */
  public void Silpid_Relese(ENTITY nEntityMemID) {
    nEntityMemID.nExtraDataID = null;
  }

  /**
   * Draws nothing while the hidden flag is set. Otherwise it draws the in-overlay, then the body,
   * then the out-overlay at the same screen position.
   */
  public void Silpid_Draw(ENTITY nEntityMemID) {
    SILPID pData = (SILPID) nEntityMemID.nExtraDataID;
    if (!pData.isHidden) {
      // World to screen: subtract the scrolled tile origin and pixel offset, then add the
      // background offset. For example, x 300, nX 5, tile width 32, offset 4 and background 0 give
      // 300 - 160 - 4 = 136. The vertical value also adds nSwampCount.
      int nX = nEntityMemID.ptPosition.x - this.g_Map_.g_Map.nX * this.g_Map_.g_Map.nTileSizeX - this.g_Map_.g_Map.nOffsetX + this.g_Map_.g_Map.nMapBgX;
      int nY = nEntityMemID.ptPosition.y - this.g_Map_.g_Map.nY * this.g_Map_.g_Map.nTileSizeY - this.g_Map_.g_Map.nOffsetY + this.g_Map_.g_Map.nMapBgY + nEntityMemID.nSwampCount;

      // Overlays draw only when an effect action is set (>= 0) and no action change is pending
      // (nChangeAct < 0). They take the effect's action but the body's current frame, so the two
      // stay in step.
      if ((nEntityMemID.stEffectSpr_in.nCurrentAct >= 0) && (nEntityMemID.stSprite.nChangeAct < 0))
        this.g_WookSpr.WOOKSPR_DrawFrameOverlay(
          this.g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex], 
          nEntityMemID.stEffectSpr_in.nCurrentAct, 
          nEntityMemID.stSprite.nCurrentFrame, 
          nX, 
          nY, 
          nEntityMemID.isRightDir, 
          0, 32, 64);
      // The plain frame is used unless the damage effect is on and the quality setting is below 2,
      // in which case the frame is drawn red-tinted. The body receives the inverse of isRightDir
      // as its flip flag, while the overlays receive isRightDir unchanged.
      if ((!nEntityMemID.isDamegeEff) || (this.g_PublicFunc.m_sConfig.m_iQuality >= 2))
        this.g_WookSpr.WOOKSPR_DrawCurrentFrame(
          this.g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex], 
          nEntityMemID.stSprite, 
          nX, 
          nY, 
          nEntityMemID.isRightDir ? false : true);
      else {
        this.g_WookSpr.WOOKSPR_DrawFrameEffect(
          this.g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex], 
          nEntityMemID.stSprite.nCurrentAct, 
          nEntityMemID.stSprite.nCurrentFrame, 
          nX, 
          nY, 
          nEntityMemID.isRightDir ? false : true, 
          this.g_HU2D.HU2D_MAKERGB(255, 0, 0), 
          0, 
          268435472);
      }
      if ((nEntityMemID.stEffectSpr_out.nCurrentAct >= 0) && (nEntityMemID.stSprite.nChangeAct < 0))
        this.g_WookSpr.WOOKSPR_DrawFrameOverlay(
          this.g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex], 
          nEntityMemID.stEffectSpr_out.nCurrentAct, 
          nEntityMemID.stSprite.nCurrentFrame, 
          nX, 
          nY, 
          nEntityMemID.isRightDir, 
          0, 32, 64);
    }
  }

  public void Silpid_Update(ENTITY nEntityMemID) {
    this.g_FSM.FSM_Update(nEntityMemID.pFsm_Class, nEntityMemID.stFsm);
  }

  public void Silpid_Global_Enter(ENTITY nEntityMemID) {}

  public void Silpid_Global_Excute(ENTITY nEntityMemID) {}

  public void Silpid_Global_Exit(ENTITY nEntityMemID) {}

  /**
   * While the current state is 5 (hidden), all damage messages are ignored and false is returned.
   */
  public boolean Silpid_Global_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram) {
    boolean isResult = false;
    switch (pTelegram.nMsg) {
      case   0 :
      case   14 :
        if (nEntityMemID.stFsm.nCurrentState != 5) {
            Silpid_Demeged( nEntityMemID, (TELEGRAM_DAMEGE)pTelegram.pExtraInfo);
            isResult = true;
        }
        break;
      // Messages 8 and 11 zero HP before applying the payload damage, so the entity is always
      // marked dead by Silpid_Demeged unless the payload damage is negative.
      case   8 :
      case   11 :
        if (nEntityMemID.stFsm.nCurrentState != 5) {
            nEntityMemID.nCurrentHp = 0;
            Silpid_Demeged( nEntityMemID, (TELEGRAM_DAMEGE)pTelegram.pExtraInfo);
            isResult = true;
        }
        break;
    }
    return isResult;
  }

  /**
   * Picks how many extra loops the attack animation runs and plays sound 39 once on entry.
   */
  public void Silpid_Attack_Bottom_Enter(ENTITY nEntityMemID) {
    SILPID pData = (SILPID) nEntityMemID.nExtraDataID;
    this.g_Entity.Entity_SetAction(nEntityMemID, 2);
    pData.nCount = (byte) this.g_MainCanvas.HUUTIL_Rand2(1, 3);

    this.g_WookSound.WookSound_Play(39, false, 4);
  }

  /**
   * nCount is decremented at the end of each loop, and the state moves to up (3) once it goes
   * negative, so nCount + 1 loops play. For example, 1 becomes 0 after the first loop and -1 after
   * the second.
   */
  public void Silpid_Attack_Bottom_Excute(ENTITY nEntityMemID) {
    if (this.g_WookSpr.WookSpr_SetNextFrame(this.g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex], nEntityMemID.stSprite)) {
      SILPID pData = (SILPID) nEntityMemID.nExtraDataID;
      pData.nCount = (byte) (pData.nCount - 1);
      if (pData.nCount < 0)
        this.g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 3);
    }
    else if ((nEntityMemID.stSprite.nCurrentFrame == 9) && (this.g_MainCanvas.g_Scenario_isLive == false)) {
      Silpid_SetAttack_Bottom(nEntityMemID);
    }
  }

  public void Silpid_Attack_Bottom_Exit(ENTITY nEntityMemID) {}

  public boolean Silpid_Attack_Bottom_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram) {
    return false;
  }

  public void Silpid_Wait_Enter(ENTITY nEntityMemID) {
    this.g_Entity.Entity_SetAction(nEntityMemID, 0);
  }

  /**
   * The frame step runs every update; the move to the attack state (2) happens only at the end of
   * a loop and only while the scenario live flag is false, so scripted scenes keep Silpid idling.
   */
  public void Silpid_Wait_Excute(ENTITY nEntityMemID) {
    boolean isEndFrame = this.g_WookSpr.WookSpr_SetNextFrame(this.g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex], nEntityMemID.stSprite);

    if ((this.g_MainCanvas.g_Scenario_isLive == false) && (isEndFrame))
      this.g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 2);
  }

  public void Silpid_Wait_Exit(ENTITY nEntityMemID) {}

  public boolean Silpid_Wait_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram) {
    return false;
  }

  /**
   * Spawns a random number of bullets between the bounds given to HUUTIL_Rand2, each aimed at a
   * random column offset to the right of Silpid's tile column.
   */
  public void Silpid_SetAttack_Bottom(ENTITY nEntityMemID) {
    int nRand = this.g_MainCanvas.HUUTIL_Rand2(3, 5);
    for (int i = 0; i < nRand; i++) {
      int nTemp = this.g_MainCanvas.HUUTIL_Rand2(0, this.g_Map_.g_Map.nMapCntX);

      // past the right edge: clamp the offset to the last tile, skip if none is left
      if ((nEntityMemID.ptTile.x + nTemp >= this.g_Map_.g_Map.nMapCntX) && 
        ((nTemp = this.g_Map_.g_Map.nMapCntX - nEntityMemID.ptTile.x - 1) < 0)) {
        continue;
      }
      // Each bullet starts 39 pixels ahead of Silpid in its facing direction and 32 pixels above
      // it, carries the offset and the ground tile of the target column, and inherits Silpid's
      // side and facing.
      this.g_Bullet.Fire_Add(
        nEntityMemID.ptPosition.x + (nEntityMemID.isRightDir ? 1 : -1) * 39, 
        nEntityMemID.ptPosition.y - 32, 
        nTemp, 
        (byte) this.g_Map_.MAP_GetGroundTile(nEntityMemID.ptTile.x + nTemp, 1), 1, 
         nEntityMemID.isEnemy, nEntityMemID.isRightDir, 50);
    }
  }

  public void Silpid_Up_Enter(ENTITY nEntityMemID) {
    this.g_Entity.Entity_SetAction(nEntityMemID, 0);
  }

  /**
   * Rises 3 pixels per update; starting at y 100 it takes 41 updates to pass -20.
   */
  public void Silpid_Up_Excute(ENTITY nEntityMemID) {
    nEntityMemID.ptPosition.y -= 3;
    this.g_WookSpr.WookSpr_SetNextFrame(this.g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex], nEntityMemID.stSprite);

    // Leaving the screen top prepares the dash phase: it sets the number of extra dashes and
    // starts the hidden timer before switching to hidden. Hidden_Enter then sets the flag back to
    // true and restarts the same timer.
    if (nEntityMemID.ptPosition.y < -20) {
      SILPID pData = (SILPID) nEntityMemID.nExtraDataID;
      pData.isHidden = false;
      pData.nCount = (byte) this.g_MainCanvas.HUUTIL_Rand2(0, 3);
      this.g_MainCanvas.HUAPP_InitGameTimer(pData.stHiddenTime);

      this.g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 5);
    }
  }

  public void Silpid_Up_Exit(ENTITY nEntityMemID) {}

  public boolean Silpid_Up_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram) {
    return false;
  }

  /**
   * A coin flip picks the side. Heading left, Silpid starts 20 pixels past the right map edge;
   * heading right, it starts at -20.
   */
  public void Silpid_Dash_Enter(ENTITY nEntityMemID) {
    SILPID nExtraDataID = (SILPID) nEntityMemID.nExtraDataID;

    if (this.g_PublicFunc.Wook_Rand_Percent(50)) {
      this.g_Entity.Entity_SetDir(nEntityMemID, false);
      nEntityMemID.ptPosition.x = (this.g_Map_.g_Map.nMapCntX * this.g_Map_.g_Map.nTileSizeX + 20);
    }
    else {
      this.g_Entity.Entity_SetDir(nEntityMemID, true);
      nEntityMemID.ptPosition.x = -20;
    }

    // The dash runs along the row three tiles above the map's bottom row count, for example (15 -
    // 3) * 32 = 384 on a 15-row map with 32-pixel tiles.
    nEntityMemID.ptPosition.y = ((this.g_Map_.g_Map.nMapCntY - 3) * this.g_Map_.g_Map.nTileSizeY);
    this.g_Entity.Entity_SetAction(nEntityMemID, 1);
  }

  /**
   * Each update advances the frame, checks attack collisions along the path, and moves Silpid 20
   * pixels.
   */
  public void Silpid_Dash_Excute(ENTITY nEntityMemID) {
    boolean isResult = false;

    SILPID pData = (SILPID) nEntityMemID.nExtraDataID;

    this.g_WookSpr.WookSpr_SetNextFrame(this.g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex], nEntityMemID.stSprite);
    // The collision check runs before the move, so it tests the position reached on the previous
    // update.
    this.g_Entity.EntityManager_CollisionCheck_Attack(nEntityMemID, 0, 18);

    if (nEntityMemID.isRightDir)
      nEntityMemID.ptPosition.x += 20;
    else {
      nEntityMemID.ptPosition.x -= 20;
    }
    // A dash ends once Silpid is more than 20 pixels past the far edge. For example, on a
    // 320-pixel-wide map, a right dash from -20 needs x > 340, which it reaches at 360 after 19
    // updates.
    if (nEntityMemID.isRightDir) {
      if (nEntityMemID.ptPosition.x > this.g_Map_.g_Map.nMapCntX * this.g_Map_.g_Map.nTileSizeX + 20) {
        isResult = true;
      }
    } else if (nEntityMemID.ptPosition.x < -20) {
      isResult = true;
    }
    // Each finished dash spends one count. While the count stays at zero or above, Silpid hides
    // again and re-dashes; once it goes negative, the facing is flipped and the show state (7)
    // begins, so nCount + 1 dashes run in total.
    if (isResult) {
      pData.nCount = (byte) (pData.nCount - 1);
      if (pData.nCount < 0) {
        this.g_Entity.Entity_SetDir(nEntityMemID, !nEntityMemID.isRightDir);
        this.g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 7);
      } else {
        this.g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 5);
      }
    }
  }

  public void Silpid_Dash_Exit(ENTITY nEntityMemID) {}

  public boolean Silpid_Dash_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram) {
    return false;
  }

  /**
   * The hidden flag suppresses drawing and makes the global handler ignore damage while the state
   * number is 5.
   */
  public void Silpid_Hidden_Enter(ENTITY nEntityMemID) {
    SILPID pData = (SILPID) nEntityMemID.nExtraDataID;
    pData.isHidden = true;
    this.g_MainCanvas.HUAPP_InitGameTimer(pData.stHiddenTime);

    this.g_Entity.Entity_SetAction(nEntityMemID, 0);
  }

  public void Silpid_Hidden_Excute(ENTITY nEntityMemID) {
    SILPID pData = (SILPID) nEntityMemID.nExtraDataID;
    // After 4000 on the game timer started at entry, Silpid becomes visible and begins a dash (4).
    if (this.g_MainCanvas.HUAPP_GameTimeOverCheck(pData.stHiddenTime, 4000)) {
      pData.isHidden = false;
      this.g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 4);
    }
  }

  public void Silpid_Hidden_Exit(ENTITY nEntityMemID) {}

  public boolean Silpid_Hidden_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram) {
    return false;
  }

  public void Silpid_UpAttack_Enter(ENTITY nEntityMemID) {
    this.g_Entity.Entity_SetAction(nEntityMemID, 0);
  }

  /**
   * Climbs 1 pixel per update until it rises above the line ten rows up from the map's bottom row
   * count, then snaps to that line and returns to wait (1). For example, 15 rows of 32 pixels give
   * a line at 160.
   */
  public void Silpid_UpAttack_Excute(ENTITY nEntityMemID) {
    SILPID nExtraDataID = (SILPID) nEntityMemID.nExtraDataID;

    this.g_WookSpr.WookSpr_SetNextFrame(this.g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex], nEntityMemID.stSprite);

    nEntityMemID.ptPosition.y -= 1;

    if (nEntityMemID.ptPosition.y < (this.g_Map_.g_Map.nMapCntY - 10) * this.g_Map_.g_Map.nTileSizeY) {
      nEntityMemID.ptPosition.y = (this.g_Map_.g_Map.nMapCntY - 10) * this.g_Map_.g_Map.nTileSizeY;

      this.g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 1);
    }
  }

  public void Silpid_UpAttack_Exit(ENTITY nEntityMemID) {}

  public boolean Silpid_UpAttack_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram) {
    return false;
  }

  public void Silpid_Show_Enter(ENTITY nEntityMemID) {
    this.g_Entity.Entity_SetAction(nEntityMemID, 0);
  }

  /**
   * Slides 5 pixels per update toward a point 20 pixels in from the edge it faces, clamps there,
   * and then starts the up-attack state (6).
   */
  public void Silpid_Show_Excute(ENTITY nEntityMemID) {
    SILPID nExtraDataID = (SILPID) nEntityMemID.nExtraDataID;

    boolean isResult = false;

    this.g_WookSpr.WookSpr_SetNextFrame(this.g_Entity.g_EntityMgr.stSpriteMgr[nEntityMemID.nEntityIndex], nEntityMemID.stSprite);

    if (nEntityMemID.isRightDir) {
      nEntityMemID.ptPosition.x += 5;
      if (nEntityMemID.ptPosition.x > 20) {
        nEntityMemID.ptPosition.x = 20;
        isResult = true;
      }
    } else {
      nEntityMemID.ptPosition.x -= 5;
      // Heading left, the clamp point is the map's pixel width minus 20, for example 320 - 20 =
      // 300.
      if (nEntityMemID.ptPosition.x < this.g_Map_.g_Map.nMapCntX * this.g_Map_.g_Map.nTileSizeX - 20) {
        nEntityMemID.ptPosition.x = (this.g_Map_.g_Map.nMapCntX * this.g_Map_.g_Map.nTileSizeX - 20);
        isResult = true;
      }
    }
    if (isResult)
      this.g_FSM.FSM_ChangeState(nEntityMemID.pFsm_Class, nEntityMemID.stFsm, 6);
  }

  public void Silpid_Show_Exit(ENTITY nEntityMemID) {}

  public boolean Silpid_Show_OnMessage(ENTITY nEntityMemID, TELEGRAM pTelegram) {
    return false;
  }

  /**
   * Only HP and the live flag change here; no state change or hit effect is applied. For example,
   * 3 HP hit for 5 gives -2 and clears isLive.
   */
  public void Silpid_Demeged(ENTITY nReceiverID, TELEGRAM_DAMEGE pDamege) {
    SILPID nExtraDataID = (SILPID) nReceiverID.nExtraDataID;
    nReceiverID.nCurrentHp -= pDamege.nDemegeHP;

    if (nReceiverID.nCurrentHp <= 0)
      nReceiverID.isLive = false;
  }
}
