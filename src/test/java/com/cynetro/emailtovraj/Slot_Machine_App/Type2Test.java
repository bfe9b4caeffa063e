/*
 * Builds Type2 with Robolectric, which runs onCreate and so $define, then drives it through
 * clicks, main-looper time and direct calls to procedures by selector. Clock ticks happen only
 * when idle moves the main looper forward, so each test decides how far a spin gets. The selectors
 * follow Type2.names: 4 binds a name, 5 looks one up, 7 tests a binding, 8 sets a global, 15 and
 * 16 dispatch events, and 17 looks up a handler.
 */
package com.cynetro.emailtovraj.Slot_Machine_App;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;

import com.google.appinventor.components.runtime.Button;
import com.google.appinventor.components.runtime.Clock;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** Type2 as Robolectric starts it: each test plays one part of the screen. */
@RunWith(RobolectricTestRunner.class)
public class Type2Test {
  /**
   * These are the same four symbols as the screen's symbols global.
   */
  static final List<String> SYMBOLS = Arrays.asList("7", "BAR", "CHERRY", "BELL");
  static final Object[] NO_ARGS = new Object[0];
  Type2 screen;

  @Before
  public void open ()
  {
    // setup() takes the activity through onCreate, which calls $define, so every component and
    // global exists when a test starts.
    screen = Robolectric.buildActivity(Type2.class).setup().get();
  }

  void idle (int milliseconds)
  {
    // This runs every main-looper callback that falls due within the given time, including clock
    // ticks.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(milliseconds));
  }

  boolean anyClockRuns ()
  {
    return screen.Clock1.TimerEnabled() || screen.Clock2.TimerEnabled() || screen.Clock3.TimerEnabled() || screen.Clock4.TimerEnabled();
  }

  /**
   * The call goes through ModuleMethod.applyN, so a rejected argument surfaces as WrongType and
   * boolean results come back boxed.
   */
  Object call (int selector, Object... args) throws Throwable
  {
    return screen.procedures[selector].applyN(args);
  }

  @Test
  public void opensWithEveryComponentInItsStartState ()
  {
    assertEquals("Slot Machine", screen.getTitle().toString());
    // All component views share the Form's vertical layout, in addComponent order.
    ViewGroup layout = (ViewGroup) screen.Button1.view.getParent();
    Button[] reels = {screen.Button1, screen.Button2, screen.Button3};
    for (int i = 0; i < 3; i++)
      {
        assertSame(reels[i].view, layout.getChildAt(i));
        assertTrue(SYMBOLS.contains(reels[i].Text()));
        assertFalse(reels[i].view.isEnabled());
        assertEquals(40, reels[i].view.getTextSize(), 0);
      }
    assertEquals("PRESS SPIN", screen.Label3.Text());
    assertSame(screen.Label3.view, layout.getChildAt(3));
    assertEquals("SPIN", screen.Button4.Text());
    assertTrue(screen.Button4.view.isEnabled());
    assertEquals("CREDITS 10", screen.Label1.Text());
    assertEquals("LAST WIN 0", screen.Label2.Text());
    assertEquals("BET 1  3 ALIKE +10  2 ALIKE +2", screen.Label4.Text());
    assertSame(screen.Label4.view, layout.getChildAt(7));
    // The start thunks disable every clock.
    assertFalse(anyClockRuns());
  }

  @Test
  public void spinRunsFromClickToStop ()
  {
    screen.Button4.view.performClick();
    assertEquals("CREDITS 9", screen.Label1.Text());
    assertEquals("SPINNING...", screen.Label3.Text());
    assertFalse(screen.Button4.view.isEnabled());
    assertTrue(screen.Clock1.TimerEnabled() && screen.Clock2.TimerEnabled() && screen.Clock3.TimerEnabled() && screen.Clock4.TimerEnabled());
    // After 2000 ms Clock4's first tick has fired, which stops every clock and pays out.
    idle(2000);
    assertFalse(anyClockRuns());
    assertTrue(screen.Button4.view.isEnabled());
    String message = screen.Label3.Text();
    // The expected credits are worked out from the message: 9 plus 10 for JACKPOT!, 9 plus 2 for
    // PAIR!, or 9 for NO LUCK.
    int prize = message.equals("JACKPOT!") ? 10 : message.equals("PAIR!") ? 2 : 0;
    assertTrue(prize > 0 || message.equals("NO LUCK"));
    assertEquals("CREDITS " + (9 + prize), screen.Label1.Text());
    assertEquals("LAST WIN " + prize, screen.Label2.Text());
  }

  @Test
  public void reelClocksPutSymbolsOnTheReels ()
  {
    screen.Button4.view.performClick();
    for (Button reel : new Button[] {screen.Button1, screen.Button2, screen.Button3})
      reel.Text("");
    // In 160 ms the 100, 130 and 160 ms clocks have each ticked at least once, while Clock4 has
    // not, so every blanked reel shows a symbol again.
    idle(160);
    for (Button reel : new Button[] {screen.Button1, screen.Button2, screen.Button3})
      assertTrue(SYMBOLS.contains(reel.Text()));
  }

  @Test
  public void clock4PaysJackpotPairOrNothing ()
  {
    String[][] reels = {{"BELL", "BELL", "BELL"}, {"7", "BAR", "7"}, {"7", "BAR", "CHERRY"}};
    // No bet is taken because Clock4 is started directly, so credits add up across the rounds:
    // 10+10=20, then +2=22, then +0=22.
    String[][] shown = {{"CREDITS 20", "LAST WIN 10", "JACKPOT!"}, {"CREDITS 22", "LAST WIN 2", "PAIR!"}, {"CREDITS 22", "LAST WIN 0", "NO LUCK"}};
    for (int i = 0; i < 3; i++)
      {
        screen.Button1.Text(reels[i][0]);
        screen.Button2.Text(reels[i][1]);
        screen.Button3.Text(reels[i][2]);
        screen.Clock4.TimerEnabled(true);
        idle(2000);
        assertEquals(Arrays.asList(shown[i]), Arrays.asList(screen.Label1.Text(), screen.Label2.Text(), screen.Label3.Text()));
        assertFalse(screen.Clock4.TimerEnabled());
      }
  }

  @Test
  public void formEnvironmentAndGlobals () throws Throwable
  {
    Symbol name = Symbol.valueOf("reel");
    // Before the binding, the name counts as unbound, and lookup gives Boolean.FALSE or the
    // default that is passed in.
    assertSame(Boolean.FALSE, call(7, name));
    assertSame(Boolean.FALSE, call(5, name));
    assertEquals("none", call(5, name, "none"));
    call(4, name, screen.Button1);
    assertSame(Boolean.TRUE, call(7, name));
    assertSame(screen.Button1, call(5, name));
    assertSame(screen.Button1, call(5, name, "none"));

    // Selector 8 sets credits to 0, so the click is refused. Label1 still shows the opening
    // "CREDITS 10" because the refusal does not update it.
    call(8, Symbol.valueOf("credits"), 0);
    screen.Button4.view.performClick();
    assertEquals("NOT ENOUGH CREDITS", screen.Label3.Text());
    assertEquals("CREDITS 10", screen.Label1.Text());
    assertTrue(screen.Button4.view.isEnabled());
    assertFalse(anyClockRuns());
  }

  @Test
  public void eventsGoToTheBoundComponentsHandler () throws Throwable
  {
    // The first call is refused because Button1 is not the component bound as Button4. The second
    // is refused because Button1 has no Click handler.
    assertSame(Boolean.FALSE, call(15, screen.Button1, "Button4", "Click", NO_ARGS));
    assertSame(Boolean.FALSE, call(15, screen.Button1, "Button1", "Click", NO_ARGS));
    assertEquals("PRESS SPIN", screen.Label3.Text());
    assertSame(Boolean.TRUE, call(15, screen.Button4, "Button4", "Click", NO_ARGS));
    assertEquals("SPINNING...", screen.Label3.Text());
    assertSame(screen.procedures[39], call(17, "Button4", "Click"));
    assertSame(Boolean.FALSE, call(17, "Button1", "Click"));

    List<Object> seen = new ArrayList<>();
    // This module matches any two-argument call and stores both arguments with pc 2, so applyN
    // passes them to apply2.
    ModuleBody recorder = new ModuleBody() {
      public int match2 (ModuleMethod method, Object component, Object notAlreadyHandled, CallContext callContext)
      {
        callContext.value1 = component;
        callContext.value2 = notAlreadyHandled;
        callContext.pc = 2;
        return 0;
      }

      public Object apply2 (ModuleMethod method, Object component, Object notAlreadyHandled)
      {
        seen.addAll(Arrays.asList(component, notAlreadyHandled));
        return Values.empty;
      }
    };
    // No any$Button$Click handler is bound yet, so this records nothing.
    call(16, screen.Button1, "Click", Boolean.TRUE, NO_ARGS);
    call(4, Symbol.valueOf("any$Button$Click"), new ModuleMethod(recorder, 1, "any$Button$Click"));
    call(16, screen.Button1, "Click", Boolean.TRUE, NO_ARGS);
    assertEquals(Arrays.asList(screen.Button1, true), seen);
  }

  @Test
  public void errorsReachThePlayerAndTheScreenGoesOn () throws Throwable
  {
    // An empty symbols list makes Clock1's first tick at 100 ms throw. runHandler turns that into
    // a toast, and the activity keeps running.
    call(8, Symbol.valueOf("symbols"), new ArrayList<>());
    screen.Clock1.TimerEnabled(true);
    idle(100);
    assertEquals(1, ShadowToast.shownToastCount());
    assertFalse(screen.isFinishing());

    call(14, new IllegalStateException("reel jammed"));
    assertEquals("reel jammed", ShadowToast.getTextOfLatestToast());
    call(13, "out of coins");
    assertEquals("out of coins", ShadowToast.getTextOfLatestToast());
    call(3, "spin logged");
    assertEquals("spin logged", ShadowLog.getLogsForTag("Type2").get(ShadowLog.getLogsForTag("Type2").size() - 1).msg);
    assertEquals("Button", call(1, screen.Button4));

    // Passing a String where a Symbol is expected makes the frame reject argument 1, so the
    // WrongType names add-to-form-environment.
    WrongType wrongType = assertThrows(WrongType.class, () -> call(4, "credits", 0));
    assertTrue(wrongType.getMessage(), wrongType.getMessage().contains("argument 1 of add-to-form-environment"));
  }
}
