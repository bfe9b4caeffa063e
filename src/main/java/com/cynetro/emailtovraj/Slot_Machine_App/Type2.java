/*
 * Runs a three-reel slot machine screen on the App Inventor runtime. The constructor wraps
 * selectors of one Type2$frame in ModuleMethods and queues components, handlers, global thunks and
 * start thunks in lists. Form.onCreate then calls $define, which replays those queues in a fixed
 * order. Events come back through dispatchEvent, which looks up the handler bound under
 * componentName$eventName in formEnvironment. A spin takes the bet in Button4$Click and starts all
 * four clocks; Clock1 to Clock3 reroll one reel each, and Clock4 stops them all and pays the
 * jackpot or pair global.
 */
package com.cynetro.emailtovraj.Slot_Machine_App;

import android.util.Log;
import android.widget.Toast;

import com.google.appinventor.components.runtime.Button;
import com.google.appinventor.components.runtime.Clock;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.Label;

import gnu.expr.ModuleMethod;
import gnu.mapping.Symbol;
import gnu.mapping.Values;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

/**
 * The Type2 screen: a three-reel slot machine. The constructor records the screen's definition,
 * $define carries it out when the form is created, and every procedure, thunk and handler runs
 * through a ModuleMethod of the frame.
 */
public class Type2 extends Form {
  /** The screen, for the static lambdas. */
  static Type2 Type2;
  /**
   * These are the keys of globalVarEnvironment; Symbol.valueOf gives one object per name, so
   * Symbol.valueOf("credits") used anywhere else reaches the same entry.
   */
  static final Symbol credits = Symbol.valueOf("credits"), bet = Symbol.valueOf("bet"),
      jackpot = Symbol.valueOf("jackpot"), pair = Symbol.valueOf("pair"), symbols = Symbol.valueOf("symbols");
  /**
   * One unseeded generator for every reel, so results differ from run to run; the tests check only
   * that each reel shows one of the symbols.
   */
  static final Random random = new Random();
  /** The names of the procedures, by selector; 6 is not a selector of the frame. */
  static final String[] names = {null, "get-simple-name", "onCreate", "android-log-form",
      "add-to-form-environment", "lookup-in-form-environment", null, "is-bound-in-form-environment",
      "add-to-global-var-environment", "add-to-events", "add-to-components", "add-to-global-vars",
      "add-to-form-do-after-creation", "send-error", "process-exception", "dispatchEvent",
      "dispatchGenericEvent", "lookup-handler"};

  /** Every ModuleMethod of the frame, by selector. */
  public final ModuleMethod[] procedures = new ModuleMethod[54];
  /**
   * Holds the screen under "Type2", each component under its own name and each handler under
   * componentName$eventName; lookups of names that are not here give Boolean.FALSE.
   */
  final HashMap<Symbol, Object> formEnvironment = new HashMap<>();
  /**
   * Filled only when $define evaluates the global thunks, so before that a get returns null and
   * the Integer unboxing in the handlers would throw.
   */
  final HashMap<Symbol, Object> globalVarEnvironment = new HashMap<>();
  /**
   * The constructor queues records here and $define reads them in insertion order: events hold
   * {component, event}, components hold {container, class, name, designer thunk}, and globalVars
   * hold {symbol, thunk}.
   */
  final List<Object[]> events = new ArrayList<>(), components = new ArrayList<>(), globalVars = new ArrayList<>();
  /**
   * Holds procedures[24] first, then each component's start thunk, in the order that addComponent
   * was called.
   */
  final List<Object> formDoAfterCreation = new ArrayList<>();
  /**
   * These must be public with names that match the component names, because $define sets them
   * through getField, which finds only public fields.
   */
  public Button Button1, Button2, Button3, Button4;
  public Label Label1, Label2, Label3, Label4;
  public Clock Clock1, Clock2, Clock3, Clock4;

  public Type2 ()
  {
    // A later Type2 replaces this static field, so randomSymbol and the static lambdas always act
    // on the newest screen.
    Type2 = this;
    Type2$frame frame = new Type2$frame();
    frame.$main = this;
    // Index 0 and selector 6 stay null. Selectors 18 and up get a null name because names has only
    // 18 entries, so a WrongType for them names the procedure as null.
    for (int selector = 1; selector < procedures.length; selector++)
      if (selector != 6)
        procedures[selector] = new ModuleMethod(frame, selector, selector < names.length ? names[selector] : null);
    // Every component's container name is "Type2", so without this binding the container lookup in
    // $define would give Boolean.FALSE and building the first component would throw.
    addToFormEnvironment(Symbol.valueOf("Type2"), this);
    addToGlobalVars(credits, procedures[18]);
    addToGlobalVars(bet, procedures[20]);
    addToGlobalVars(jackpot, procedures[21]);
    addToGlobalVars(pair, procedures[22]);
    addToGlobalVars(symbols, procedures[23]);
    // Because it is queued before any addComponent, this thunk runs ahead of every component's
    // start thunk.
    addToFormDoAfterCreation(procedures[24]);
    // This order sets the layout order, because each Label or Button adds its view when it is
    // built. Button1, Button2, Button3, Label3, Button4, Label1, Label2 and Label4 take view
    // indices 0 to 7. Each component uses two selectors, for example 25 for the Button1 designer
    // and 26 for its start thunk.
    addComponent(Button.class, "Button1", 25);
    addComponent(Button.class, "Button2", 27);
    addComponent(Button.class, "Button3", 29);
    addComponent(Label.class, "Label3", 35);
    addComponent(Button.class, "Button4", 37);
    // Button4 uses 37 and 38, so its Click handler takes the next selector, 39.
    addHandler("Button4", "Click", 39);
    addComponent(Label.class, "Label1", 31);
    addComponent(Label.class, "Label2", 33);
    addComponent(Label.class, "Label4", 51);
    addComponent(Clock.class, "Clock1", 40);
    addHandler("Clock1", "Timer", 42);
    addComponent(Clock.class, "Clock2", 43);
    addHandler("Clock2", "Timer", 45);
    addComponent(Clock.class, "Clock3", 46);
    addHandler("Clock3", "Timer", 48);
    addComponent(Clock.class, "Clock4", 49);
    // Clock4's handler uses selector 53, the highest one, which is why procedures has 54 slots.
    addHandler("Clock4", "Timer", 53);
  }

  /** Records a component of the screen, with its designer thunk and the start thunk after it. */
  void addComponent (Class<?> type, String name, int designerSelector)
  {
    // The container is always the screen itself.
    addToComponents("Type2", type, name, procedures[designerSelector]);
    addToFormDoAfterCreation(procedures[designerSelector + 1]);
  }

  /** Binds the handler of an event under componentName$eventName, and records the event. */
  void addHandler (String componentName, String eventName, int selector)
  {
    // The key looks like Button4$Click; lookupHandler builds the same string to find the handler
    // again.
    addToFormEnvironment(Symbol.valueOf(componentName + "$" + eventName), procedures[selector]);
    addToEvents(componentName, eventName);
  }

  /** Makes each component in its container, registers the events, sets the globals, then runs the start thunks. */
  public void $define ()
  {
    // A single try covers all four steps, so the first throw skips the remaining components,
    // events, globals and start thunks and goes only to processException.
    try
      {
        for (Object[] record : components)
          {
            Object container = lookupInFormEnvironment(Symbol.valueOf((String) record[0]));
            // The runtime classes are built through their (Form) constructor, with the looked-up
            // container as the argument.
            Object component = ((Class<?>) record[1]).getConstructor(Form.class).newInstance(container);
            addToFormEnvironment(Symbol.valueOf((String) record[2]), component);
            // A name with no matching public field throws NoSuchFieldException here; the catch
            // below handles it.
            getClass().getField((String) record[2]).set(this, component);
            ((ModuleMethod) record[3]).apply0();
          }
        for (Object[] record : events)
          EventDispatcher.registerEventForDelegation(this, (String) record[0], (String) record[1]);
        // The globals are evaluated after every component exists and before the start thunks, so a
        // start thunk such as lambda15, which reads credits, finds a value.
        for (Object[] record : globalVars)
          addToGlobalVarEnvironment((Symbol) record[0], ((ModuleMethod) record[1]).apply0());
        for (Object thunk : formDoAfterCreation)
          ((ModuleMethod) thunk).apply0();
      }
    catch (Throwable throwable)
      {
        processException(throwable);
      }
  }

  public String getSimpleName (Object object)
  {
    // For example, Button4 gives "Button"; dispatchGenericEvent uses this to build keys such as
    // any$Button$Click.
    return object.getClass().getSimpleName();
  }

  public void androidLogForm (Object message)
  {
    Log.i("Type2", String.valueOf(message));
  }

  public void addToFormEnvironment (Symbol name, Object object)
  {
    formEnvironment.put(name, object);
  }

  public Object lookupInFormEnvironment (Symbol name)
  {
    // Boolean.FALSE marks a missing name, and callers test for it with ==, so a name bound to
    // Boolean.FALSE cannot be told apart from an unbound one.
    return lookupInFormEnvironment(name, Boolean.FALSE);
  }

  public Object lookupInFormEnvironment (Symbol name, Object defaultValue)
  {
    // A name that is bound to null returns null, not defaultValue, because the check uses
    // containsKey.
    return formEnvironment.containsKey(name) ? formEnvironment.get(name) : defaultValue;
  }

  public boolean isBoundInFormEnvironment (Symbol name)
  {
    return formEnvironment.containsKey(name);
  }

  public void addToGlobalVarEnvironment (Symbol name, Object object)
  {
    globalVarEnvironment.put(name, object);
  }

  public void addToEvents (Object componentName, Object eventName)
  {
    events.add(new Object[] {componentName, eventName});
  }

  public void addToComponents (Object containerName, Object componentType, Object componentName, Object designerThunk)
  {
    components.add(new Object[] {containerName, componentType, componentName, designerThunk});
  }

  public void addToGlobalVars (Object name, Object thunk)
  {
    globalVars.add(new Object[] {name, thunk});
  }

  public void addToFormDoAfterCreation (Object thunk)
  {
    formDoAfterCreation.add(thunk);
  }

  public void sendError (Object message)
  {
    Log.e("Type2", String.valueOf(message));
    Toast.makeText(this, String.valueOf(message), Toast.LENGTH_LONG).show();
  }

  public void processException (Object exception)
  {
    // Both casts need a Throwable. A null message reaches sendError and appears as the text
    // "null".
    Log.e("Type2", "Exception in Type2", (Throwable) exception);
    sendError(((Throwable) exception).getMessage());
  }

  public Object lookupHandler (Object componentName, Object eventName)
  {
    return lookupInFormEnvironment(Symbol.valueOf(componentName + "$" + eventName));
  }

  public boolean dispatchEvent (Component component, String componentName, String eventName, Object[] args)
  {
    // EventDispatcher offers the event once for each component name registered for it. A click on
    // Button1 is offered as "Button4", and that name is bound to a different component, so the
    // call returns false.
    Object handler = lookupHandler(componentName, eventName);
    if (lookupInFormEnvironment(Symbol.valueOf(componentName)) != component || handler == Boolean.FALSE)
      return false;
    // The result is true only when a handler ran without throwing.
    return runHandler(handler, args);
  }

  public void dispatchGenericEvent (Component component, String eventName, boolean notAlreadyHandled, Object[] args)
  {
    // The constructor binds no any$ handler, so this returns at once unless one is added later, as
    // the test does.
    Object handler = lookupInFormEnvironment(Symbol.valueOf("any$" + getSimpleName(component) + "$" + eventName));
    if (handler == Boolean.FALSE)
      return;
    // The component and notAlreadyHandled come first, and the event's own arguments are shifted
    // two places. A Click with no arguments therefore reaches the handler as a two-argument call.
    Object[] all = new Object[args.length + 2];
    all[0] = component;
    all[1] = notAlreadyHandled;
    System.arraycopy(args, 0, all, 2, args.length);
    runHandler(handler, all);
  }

  /** Runs a handler with the event's arguments; a throw goes to process-exception, and the answer is false. */
  boolean runHandler (Object handler, Object[] args)
  {
    try
      {
        ((ModuleMethod) handler).applyN(args);
        return true;
      }
    catch (Throwable throwable)
      {
        processException(throwable);
        return false;
      }
  }

  /** A random item of the global symbols. */
  static String randomSymbol ()
  {
    // An empty list makes nextInt(0) throw IllegalArgumentException. When a Clock tick gets here,
    // runHandler sends that to processException.
    List<?> list = (List<?>) Type2.globalVarEnvironment.get(symbols);
    return (String) list.get(random.nextInt(list.size()));
  }

  static Object lambda2 () { return 10; }
  static Object lambda3 () { return 1; }
  static Object lambda4 () { return 2; }
  static Object lambda5 () { return 10; }
  static Object lambda6 () { return new ArrayList<>(Arrays.asList("7", "BAR", "CHERRY", "BELL")); }

  static Object lambda7 ()
  {
    Type2.Title("Slot Machine");
    return Values.empty;
  }

  static Object lambda8 () { return reelDesign(Type2.Button1); }
  static Object lambda9 () { Type2.Button1.Text(randomSymbol()); return Values.empty; }
  static Object lambda10 () { return reelDesign(Type2.Button2); }
  static Object lambda11 () { Type2.Button2.Text(randomSymbol()); return Values.empty; }
  static Object lambda12 () { return reelDesign(Type2.Button3); }
  static Object lambda13 () { Type2.Button3.Text(randomSymbol()); return Values.empty; }

  /** A reel: large, and not for pressing. */
  static Object reelDesign (Button reel)
  {
    reel.FontSize(40);
    // The reels are disabled so that only Button4 can start a spin.
    reel.Enabled(false);
    return Values.empty;
  }

  static Object lambda14 () { Type2.Label1.FontSize(20); return Values.empty; }
  /**
   * This reads credits, so it works only because $define runs the start thunks after the globals.
   */
  static Object lambda15 () { Type2.Label1.Text("CREDITS " + Type2.globalVarEnvironment.get(credits)); return Values.empty; }
  static Object lambda16 () { Type2.Label2.FontSize(20); return Values.empty; }
  static Object lambda17 () { Type2.Label2.Text("LAST WIN 0"); return Values.empty; }
  static Object lambda18 () { Type2.Label3.FontSize(20); return Values.empty; }
  static Object lambda19 () { Type2.Label3.Text("PRESS SPIN"); return Values.empty; }
  static Object lambda20 () { Type2.Button4.FontSize(24); return Values.empty; }
  static Object lambda21 () { Type2.Button4.Text("SPIN"); return Values.empty; }
  /**
   * Over a 2000 ms spin the reels tick at different rates: Clock1 20 times, Clock2 15 times (1950
   * ms) and Clock3 12 times (1920 ms).
   */
  static Object lambda22 () { Type2.Clock1.TimerInterval(100); return Values.empty; }
  static Object lambda23 () { Type2.Clock1.TimerEnabled(false); return Values.empty; }
  static Object lambda24 () { Type2.Clock2.TimerInterval(130); return Values.empty; }
  static Object lambda25 () { Type2.Clock2.TimerEnabled(false); return Values.empty; }
  static Object lambda26 () { Type2.Clock3.TimerInterval(160); return Values.empty; }
  static Object lambda27 () { Type2.Clock3.TimerEnabled(false); return Values.empty; }
  /**
   * The 2000 ms interval sets how long a spin lasts; each clock starts disabled, so nothing moves
   * until the first click.
   */
  static Object lambda28 () { Type2.Clock4.TimerInterval(2000); return Values.empty; }
  static Object lambda29 () { Type2.Clock4.TimerEnabled(false); return Values.empty; }
  static Object lambda30 () { Type2.Label4.FontSize(14); return Values.empty; }

  static Object lambda31 ()
  {
    HashMap<Symbol, Object> globals = Type2.globalVarEnvironment;
    // With the opening globals this reads "BET 1  3 ALIKE +10  2 ALIKE +2".
    Type2.Label4.Text("BET " + globals.get(bet) + "  3 ALIKE +" + globals.get(jackpot) + "  2 ALIKE +" + globals.get(pair));
    return Values.empty;
  }

  public Object Button4$Click ()
  {
    // A credits or bet value that is not an Integer throws here, and runHandler passes the error
    // to processException.
    int credit = (Integer) globalVarEnvironment.get(credits), stake = (Integer) globalVarEnvironment.get(bet);
    // For example, 0 credits against a bet of 1 only changes Label3. Label1 keeps its old text and
    // the clocks stay off.
    if (credit < stake)
      {
        Label3.Text("NOT ENOUGH CREDITS");
        return Values.empty;
      }
    // The bet is taken before the outcome is known, so 10 credits become 9 at the click.
    addToGlobalVarEnvironment(credits, credit - stake);
    Label1.Text("CREDITS " + (credit - stake));
    Label3.Text("SPINNING...");
    // This blocks a second spin while the clocks run; Clock4$Timer enables the button again.
    Button4.Enabled(false);
    runClocks(true);
    return Values.empty;
  }

  void runClocks (boolean enabled)
  {
    Clock1.TimerEnabled(enabled);
    Clock2.TimerEnabled(enabled);
    Clock3.TimerEnabled(enabled);
    Clock4.TimerEnabled(enabled);
  }

  public Object Clock1$Timer () { Button1.Text(randomSymbol()); return Values.empty; }
  public Object Clock2$Timer () { Button2.Text(randomSymbol()); return Values.empty; }
  public Object Clock3$Timer () { Button3.Text(randomSymbol()); return Values.empty; }

  public Object Clock4$Timer ()
  {
    // The clocks stop before the reels are read, so no reel changes while the result is worked
    // out.
    runClocks(false);
    String reel1 = Button1.Text(), reel2 = Button2.Text(), reel3 = Button3.Text();
    boolean three = reel1.equals(reel2) && reel2.equals(reel3);
    // Three alike also makes two true, so the next line has to test three first. For example, 7,
    // BAR, 7 matches reel1 to reel3 and pays the pair prize.
    boolean two = reel1.equals(reel2) || reel2.equals(reel3) || reel1.equals(reel3);
    int prize = three ? (Integer) globalVarEnvironment.get(jackpot) : two ? (Integer) globalVarEnvironment.get(pair) : 0;
    // This adds the prize to the credit that is left after the bet. For example, 9 plus a jackpot
    // of 10 gives 19, while NO LUCK leaves the player one bet down.
    int credit = (Integer) globalVarEnvironment.get(credits) + prize;
    addToGlobalVarEnvironment(credits, credit);
    Label1.Text("CREDITS " + credit);
    Label2.Text("LAST WIN " + prize);
    Label3.Text(three ? "JACKPOT!" : two ? "PAIR!" : "NO LUCK");
    Button4.Enabled(true);
    return Values.empty;
  }
}
