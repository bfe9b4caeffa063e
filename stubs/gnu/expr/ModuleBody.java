package gnu.expr;

import gnu.mapping.CallContext;

/**
 * Stand-in for Kawa's ModuleBody, with only the calls that the screen's frame makes. A frame
 * overrides the matchN and applyN of the selectors it knows; any other call is rejected here.
 */
public abstract class ModuleBody {
  /** The code of a call that matches no argument in particular: the count is wrong. */
  static final int NO_MATCH = -786432;

  public int match0 (ModuleMethod moduleMethod, CallContext callContext)
  {
    return NO_MATCH;
  }

  public int match1 (ModuleMethod moduleMethod, Object object, CallContext callContext)
  {
    return NO_MATCH;
  }

  public int match2 (ModuleMethod moduleMethod, Object object1, Object object2, CallContext callContext)
  {
    return NO_MATCH;
  }

  public int match4 (ModuleMethod moduleMethod, Object object1, Object object2, Object object3, Object object4, CallContext callContext)
  {
    return NO_MATCH;
  }

  public Object apply0 (ModuleMethod moduleMethod) throws Throwable
  {
    throw new UnsupportedOperationException(moduleMethod.name);
  }

  public Object apply1 (ModuleMethod moduleMethod, Object object) throws Throwable
  {
    throw new UnsupportedOperationException(moduleMethod.name);
  }

  public Object apply2 (ModuleMethod moduleMethod, Object object1, Object object2) throws Throwable
  {
    throw new UnsupportedOperationException(moduleMethod.name);
  }

  public Object apply4 (ModuleMethod moduleMethod, Object object1, Object object2, Object object3, Object object4) throws Throwable
  {
    throw new UnsupportedOperationException(moduleMethod.name);
  }
}
