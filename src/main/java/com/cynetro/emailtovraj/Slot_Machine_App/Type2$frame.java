/*
 * Runs the numbered procedures of the Type2 module through the Kawa ModuleBody protocol. Each
 * matchN method checks a call with N arguments against the procedure's selector, stores the
 * accepted arguments in the CallContext, and returns 0. The applyN method with the same arity then
 * runs the body for that selector. A body either calls a static lambda on Type2 or a method on the
 * shared $main instance, and any cast failure becomes a WrongType error. Void bodies return
 * Values.empty, boolean results come back boxed as Boolean.TRUE or FALSE, and any selector not
 * handled here goes to the superclass.
 */
package com.cynetro.emailtovraj.Slot_Machine_App;

import android.os.Bundle;

import com.google.appinventor.components.runtime.Component;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;

public class Type2$frame extends ModuleBody {
      /**
       * Target of every instance-method branch in the apply methods. It must be set before any of
       * those selectors run; if it is null, those branches fail with a NullPointerException, but
       * the static Type2.lambdaN branches still work.
       */
      Type2 $main; 
  /**
   * Accepts zero-argument calls for selectors 18 to 53 without any checks. It records the
   * procedure and sets pc to 0, matching the argument count, and returns 0 to signal a match.
   */
  public int match0 (ModuleMethod moduleMethod, CallContext callContext)
  {
    switch (moduleMethod.selector)
      { 
      // Every case in this switch does the same thing; only the selector set matters. A selector
      // added to apply0 needs a case here too, or the call falls through to super.match0.
      case 18:
        callContext.proc = moduleMethod;
        callContext.pc = 0;
        return 0;
      case 19:
        callContext.proc = moduleMethod;
        callContext.pc = 0;
        return 0;
      case 20:
        callContext.proc = moduleMethod;
        callContext.pc = 0;
        return 0;
      case 21:
        callContext.proc = moduleMethod;
        callContext.pc = 0;
        return 0;
      case 22:
        callContext.proc = moduleMethod;
        callContext.pc = 0;
        return 0;
      case 23:
        callContext.proc = moduleMethod;
        callContext.pc = 0;
        return 0;
      case 24:
        callContext.proc = moduleMethod;
        callContext.pc = 0;
        return 0;
      case 25:
        callContext.proc = moduleMethod;
        callContext.pc = 0;
        return 0;
      case 26:
        callContext.proc = moduleMethod;
        callContext.pc = 0;
        return 0;
      case 27:
        callContext.proc = moduleMethod;
        callContext.pc = 0;
        return 0;
      case 28:
        callContext.proc = moduleMethod;
        callContext.pc = 0;
        return 0;
      case 29:
        callContext.proc = moduleMethod;
        callContext.pc = 0;
        return 0;
      case 30:
        callContext.proc = moduleMethod;
        callContext.pc = 0;
        return 0;
      case 31:
        callContext.proc = moduleMethod;
        callContext.pc = 0;
        return 0;
      case 32:
        callContext.proc = moduleMethod;
        callContext.pc = 0;
        return 0;
      case 33:
        callContext.proc = moduleMethod;
        callContext.pc = 0;
        return 0;
      case 34:
        callContext.proc = moduleMethod;
        callContext.pc = 0;
        return 0;
      case 35:
        callContext.proc = moduleMethod;
        callContext.pc = 0;
        return 0;
      case 36:
        callContext.proc = moduleMethod;
        callContext.pc = 0;
        return 0;
      case 37:
        callContext.proc = moduleMethod;
        callContext.pc = 0;
        return 0;
      case 38:
        callContext.proc = moduleMethod;
        callContext.pc = 0;
        return 0;
      case 39:
        callContext.proc = moduleMethod;
        callContext.pc = 0;
        return 0;
      case 40:
        callContext.proc = moduleMethod;
        callContext.pc = 0;
        return 0;
      case 41:
        callContext.proc = moduleMethod;
        callContext.pc = 0;
        return 0;
      case 42:
        callContext.proc = moduleMethod;
        callContext.pc = 0;
        return 0;
      case 43:
        callContext.proc = moduleMethod;
        callContext.pc = 0;
        return 0;
      case 44:
        callContext.proc = moduleMethod;
        callContext.pc = 0;
        return 0;
      case 45:
        callContext.proc = moduleMethod;
        callContext.pc = 0;
        return 0;
      case 46:
        callContext.proc = moduleMethod;
        callContext.pc = 0;
        return 0;
      case 47:
        callContext.proc = moduleMethod;
        callContext.pc = 0;
        return 0;
      case 48:
        callContext.proc = moduleMethod;
        callContext.pc = 0;
        return 0;
      case 49:
        callContext.proc = moduleMethod;
        callContext.pc = 0;
        return 0;
      case 50:
        callContext.proc = moduleMethod;
        callContext.pc = 0;
        return 0;
      case 51:
        callContext.proc = moduleMethod;
        callContext.pc = 0;
        return 0;
      case 52:
        callContext.proc = moduleMethod;
        callContext.pc = 0;
        return 0;
      case 53:
        callContext.proc = moduleMethod;
        callContext.pc = 0;
        return 0;
      }
    // Selectors outside 18 to 53 are left for ModuleBody to handle, which then decides whether the
    // call matches.
    return super.match0(moduleMethod, callContext);
  }

  /**
   * Matches one-argument calls. Typed selectors check the argument with instanceof before storing
   * it in value1, and pc is set to 1.
   */
  public int match1 (ModuleMethod moduleMethod, Object object, CallContext callContext)
  {
    switch (moduleMethod.selector)
      { 
      case 1:
        callContext.value1 = object;
        callContext.proc = moduleMethod;
        callContext.pc = 1;
        return 0;
      case 2:
        // A null argument also fails instanceof, so onCreate is rejected here with this nonzero
        // code before apply1 is ever reached.
        if (! (object instanceof Bundle))
          return -786431;
        callContext.value1 = object;
        callContext.proc = moduleMethod;
        callContext.pc = 1;
        return 0;
      // Selectors 1, 3, 12 and 13 accept any object, including null, and leave it to the called
      // method to deal with.
      case 3:
        callContext.value1 = object;
        callContext.proc = moduleMethod;
        callContext.pc = 1;
        return 0;
      // Selector 5 is also matched in match2, so lookup-in-form-environment can be called with one
      // argument or two and is routed by argument count.
      case 5:
        if (! (object instanceof Symbol))
          return -786431;
        callContext.value1 = object;
        callContext.proc = moduleMethod;
        callContext.pc = 1;
        return 0;
      case 7:
        if (! (object instanceof Symbol))
          return -786431;
        callContext.value1 = object;
        callContext.proc = moduleMethod;
        callContext.pc = 1;
        return 0;
      case 12:
        callContext.value1 = object;
        callContext.proc = moduleMethod;
        callContext.pc = 1;
        return 0;
      case 13:
        callContext.value1 = object;
        callContext.proc = moduleMethod;
        callContext.pc = 1;
        return 0;
      // The Throwable check exists only here; apply1 passes the object on to processException
      // without casting it.
      case 14:
        if (! (object instanceof Throwable))
          return -786431;
        callContext.value1 = object;
        callContext.proc = moduleMethod;
        callContext.pc = 1;
        return 0;
      }
    return super.match1(moduleMethod, object, callContext);
  }

  /**
   * Matches two-argument calls, storing them in value1 and value2 with pc set to 2. Only the first
   * argument is ever type-checked.
   */
  public int match2 (ModuleMethod moduleMethod, Object object1, Object object2, CallContext callContext)
  {
    switch (moduleMethod.selector)
      { 
      // Selectors 4, 5 and 8 require a Symbol as the first argument, and the second may be any
      // value.
      case 4:
        if (! (object1 instanceof Symbol))
          return -786431;
        callContext.value1 = object1;
        callContext.value2 = object2;
        callContext.proc = moduleMethod;
        callContext.pc = 2;
        return 0;
      case 5:
        if (! (object1 instanceof Symbol))
          return -786431;
        callContext.value1 = object1;
        callContext.value2 = object2;
        callContext.proc = moduleMethod;
        callContext.pc = 2;
        return 0;
      case 8:
        if (! (object1 instanceof Symbol))
          return -786431;
        callContext.value1 = object1;
        callContext.value2 = object2;
        callContext.proc = moduleMethod;
        callContext.pc = 2;
        return 0;
      // Selectors 9, 11 and 17 accept any pair of objects.
      case 9:
        callContext.value1 = object1;
        callContext.value2 = object2;
        callContext.proc = moduleMethod;
        callContext.pc = 2;
        return 0;
      case 11:
        callContext.value1 = object1;
        callContext.value2 = object2;
        callContext.proc = moduleMethod;
        callContext.pc = 2;
        return 0;
      case 17:
        callContext.value1 = object1;
        callContext.value2 = object2;
        callContext.proc = moduleMethod;
        callContext.pc = 2;
        return 0;
      }
    return super.match2(moduleMethod, object1, object2, callContext);
  }

  /**
   * Matches four-argument calls and sets pc to 4.
   */
  public int match4 (ModuleMethod moduleMethod, Object object1, Object object2, Object object3, Object object4, CallContext callContext)
  {
    switch (moduleMethod.selector)
      { 
      // Selector 10 checks nothing, and all four raw objects go to addToComponents.
      case 10:
        callContext.value1 = object1;
        callContext.value2 = object2;
        callContext.value3 = object3;
        callContext.value4 = object4;
        callContext.proc = moduleMethod;
        callContext.pc = 4;
        return 0;
      // Arguments are checked in order, and each is stored only after it passes. Each position has
      // its own return code: a non-Component first argument returns -786431 with nothing stored. A
      // non-String third argument returns -786429 after value1 and value2 have already been
      // written.
      case 15:
        if (! (object1 instanceof Component))
          return -786431;
        callContext.value1 = object1;
        if (! (object2 instanceof String))
          return -786430;
        callContext.value2 = object2;
        if (! (object3 instanceof String))
          return -786429;
        callContext.value3 = object3;
        if (! (object4 instanceof Object[]))
          return -786428;
        callContext.value4 = object4;
        callContext.proc = moduleMethod;
        callContext.pc = 4;
        return 0;
      // Unlike selector 15, this one leaves the third and fourth arguments to the body.
      case 16:
        if (! (object1 instanceof Component))
          return -786431;
        callContext.value1 = object1;
        if (! (object2 instanceof String))
          return -786430;
        callContext.value2 = object2;
        callContext.value3 = object3;
        callContext.value4 = object4;
        callContext.proc = moduleMethod;
        callContext.pc = 4;
        return 0;
      }
    return super.match4(moduleMethod, object1, object2, object3, object4, callContext);
  }

  /**
   * Runs the bodies of the zero-argument selectors that match0 accepts. Most call a static Type2
   * lambda, and five call instance methods on $main.
   */
  public Object apply0 (ModuleMethod moduleMethod) throws Throwable
  {
    switch (moduleMethod.selector)
      { 
      case 18:
        return Type2.lambda2();
      case 19:
        // $define returns nothing itself, so Values.empty is the result of selector 19.
        this.$main.$define();
        return Values.empty;
      case 20:
        return Type2.lambda3();
      case 21:
        return Type2.lambda5();
      case 22:
        return Type2.lambda4();
      case 23:
        return Type2.lambda6();
      case 24:
        return Type2.lambda7();
      case 25:
        return Type2.lambda8();
      case 26:
        return Type2.lambda9();
      case 27:
        return Type2.lambda10();
      case 28:
        return Type2.lambda11();
      case 29:
        return Type2.lambda12();
      case 30:
        return Type2.lambda13();
      case 31:
        return Type2.lambda14();
      case 32:
        return Type2.lambda15();
      case 33:
        return Type2.lambda16();
      case 34:
        return Type2.lambda17();
      case 35:
        return Type2.lambda18();
      case 36:
        return Type2.lambda19();
      case 37:
        return Type2.lambda20();
      case 38:
        return Type2.lambda21();
      case 39:
        // Instance-method results, such as those of the click and timer handlers, are passed back
        // unchanged.
        return this.$main.Button4$Click();
      case 40:
        return Type2.lambda22();
      case 41:
        return Type2.lambda23();
      case 42:
        return this.$main.Clock1$Timer();
      case 43:
        return Type2.lambda24();
      case 44:
        return Type2.lambda25();
      case 45:
        return this.$main.Clock2$Timer();
      case 46:
        return Type2.lambda26();
      case 47:
        return Type2.lambda27();
      case 48:
        return this.$main.Clock3$Timer();
      case 49:
        return Type2.lambda28();
      case 50:
        return Type2.lambda29();
      case 51:
        return Type2.lambda30();
      case 52:
        return Type2.lambda31();
      case 53:
        return this.$main.Clock4$Timer();
      }
    // This path is only reached for selectors match0 would also have sent to super.
    return super.apply0(moduleMethod);
  }

  /**
   * Runs the one-argument bodies. Typed arguments are cast again here, and a failed cast becomes a
   * WrongType that names the procedure and the 1-based argument position.
   */
  public Object apply1 (ModuleMethod moduleMethod, Object object) throws Throwable
  {
    switch (moduleMethod.selector)
      { 
      case 1:
        // The result of getSimpleName goes back as is. Selectors 3, 12, 13 and 14 instead return
        // Values.empty after their call.
        return this.$main.getSimpleName(object);
      case 2:
        {
          Bundle bundle;
          try
            {
              // If this cast fails, the ClassCastException is wrapped so the error reports
              // "onCreate" and argument 1 instead of a bare cast error.
              bundle = (Bundle) object;
            }
          catch (ClassCastException classCastException)
            {
              throw new WrongType(classCastException, "onCreate", 1, object);
            }
          this.$main.onCreate(bundle);
          return Values.empty;
        }
      case 3:
        this.$main.androidLogForm(object);
        return Values.empty;
      case 5:
        {
          Symbol symbol;
          try
            {
              symbol = (Symbol) object;
            }
          catch (ClassCastException classCastException)
            {
              throw new WrongType(classCastException, "lookup-in-form-environment", 1, object);
            }
          // One-argument form of the lookup. The two-argument form is in apply2 under the same
          // selector.
          return this.$main.lookupInFormEnvironment(symbol);
        }
      case 7:
        {
          Symbol symbol;
          try
            {
              symbol = (Symbol) object;
            }
          catch (ClassCastException classCastException)
            {
              throw new WrongType(classCastException, "is-bound-in-form-environment", 1, object);
            }
          // The primitive boolean is mapped to the shared Boolean constants, so callers compare
          // against Boolean.TRUE and Boolean.FALSE.
          return this.$main.isBoundInFormEnvironment(symbol) ? Boolean.TRUE : Boolean.FALSE;
        }
      case 12:
        this.$main.addToFormDoAfterCreation(object);
        return Values.empty;
      case 13:
        this.$main.sendError(object);
        return Values.empty;
      case 14:
        this.$main.processException(object);
        return Values.empty;
      }
    return super.apply1(moduleMethod, object);
  }

  /**
   * Runs the two-argument bodies. Only a Symbol in first position is cast, and the second argument
   * always passes through unchanged.
   */
  public Object apply2 (ModuleMethod moduleMethod, Object object1, Object object2) throws Throwable
  {
    switch (moduleMethod.selector)
      { 
      case 4:
        {
          Symbol symbol;
          try
            {
              symbol = (Symbol) object1;
            }
          catch (ClassCastException classCastException)
            {
              throw new WrongType(classCastException, "add-to-form-environment", 1, object1);
            }
          this.$main.addToFormEnvironment(symbol, object2);
          return Values.empty;
        }
      case 5:
        {
          Symbol symbol;
          try
            {
              symbol = (Symbol) object1;
            }
          catch (ClassCastException classCastException)
            {
              throw new WrongType(classCastException, "lookup-in-form-environment", 1, object1);
            }
          // Same lookup as selector 5 in apply1, with object2 as an extra argument passed to the
          // two-parameter overload.
          return this.$main.lookupInFormEnvironment(symbol, object2);
        }
      case 8:
        {
          Symbol symbol;
          try
            {
              symbol = (Symbol) object1;
            }
          catch (ClassCastException classCastException)
            {
              throw new WrongType(classCastException, "add-to-global-var-environment", 1, object1);
            }
          this.$main.addToGlobalVarEnvironment(symbol, object2);
          return Values.empty;
        }
      case 9:
        this.$main.addToEvents(object1, object2);
        return Values.empty;
      case 11:
        this.$main.addToGlobalVars(object1, object2);
        return Values.empty;
      case 17:
        // Whatever lookupHandler returns, including null, is returned unchanged.
        return this.$main.lookupHandler(object1, object2);
      }
    return super.apply2(moduleMethod, object1, object2);
  }

  /**
   * Runs the four-argument bodies. Selectors 15 and 16 cast their arguments one at a time, and
   * each WrongType reports which of the four positions failed.
   */
  public Object apply4 (ModuleMethod moduleMethod, Object object1, Object object2, Object object3, Object object4) throws Throwable
  {
    switch (moduleMethod.selector)
      { 
      case 10:
        // No casts are done here, matching the unchecked selector 10 in match4.
        this.$main.addToComponents(object1, object2, object3, object4);
        return Values.empty;
      // The casts run in order, so only the first bad argument is reported. For example, if both
      // argument 2 and argument 4 are wrong, the error names position 2.
      case 15:
        {
          Component component;
          try
            {
              component = (Component) object1;
            }
          catch (ClassCastException classCastException)
            {
              throw new WrongType(classCastException, "dispatchEvent", 1, object1);
            }
          String componentName;
          try
            {
              componentName = (String) object2;
            }
          catch (ClassCastException classCastException)
            {
              throw new WrongType(classCastException, "dispatchEvent", 2, object2);
            }
          String eventName;
          try
            {
              eventName = (String) object3;
            }
          catch (ClassCastException classCastException)
            {
              throw new WrongType(classCastException, "dispatchEvent", 3, object3);
            }
          Object[] args;
          try
            {
              args = (Object[]) object4;
            }
          catch (ClassCastException classCastException)
            {
              throw new WrongType(classCastException, "dispatchEvent", 4, object4);
            }
          // The boolean result of dispatchEvent is boxed into one of the two shared Boolean
          // constants.
          return this.$main.dispatchEvent(component, componentName, eventName, args) ? Boolean.TRUE : Boolean.FALSE;
        }
      case 16:
        {
          Component component;
          try
            {
              component = (Component) object1;
            }
          catch (ClassCastException classCastException)
            {
              throw new WrongType(classCastException, "dispatchGenericEvent", 1, object1);
            }
          String eventName;
          try
            {
              eventName = (String) object2;
            }
          catch (ClassCastException classCastException)
            {
              throw new WrongType(classCastException, "dispatchGenericEvent", 2, object2);
            }
          // Only the Boolean.FALSE instance counts as false; anything else is true. A different
          // Boolean object holding false still counts as true.
          boolean notAlreadyHandled = object3 != Boolean.FALSE;
          Object[] args;
          try
            {
              // Position 3 is never cast, so the next possible WrongType after position 2 reports
              // position 4.
              args = (Object[]) object4;
            }
          catch (ClassCastException classCastException)
            {
              throw new WrongType(classCastException, "dispatchGenericEvent", 4, object4);
            }
          // Generic dispatch has no result of its own, so Values.empty is returned.
          this.$main.dispatchGenericEvent(component, eventName, notAlreadyHandled, args);
          return Values.empty;
        }
      }
    // Selectors other than 10, 15 and 16 are handed to ModuleBody unchanged.
    return super.apply4(moduleMethod, object1, object2, object3, object4);
  }
}
