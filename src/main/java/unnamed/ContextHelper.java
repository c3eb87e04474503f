/*
 * Groups several callbacks behind one class, with the int index choosing how openFile, toString
 * and getType behave. Static helpers sit beside them: a counter that hands out doubling values, a
 * check that wraps a type in NotNullType when it qualifies, and a parser that splits a name into a
 * FunctionFamily prefix and a decimal arity.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.io.File;
import java.util.ArrayList;

public class ContextHelper implements DescriptorSink, NeighborSource, PathFactory, TypedElement,
NodeListener, SourceFactory {

  // Returns the current bit and moves the counter on to the next one.
  public static int nextId() {
    // Each call doubles the stored value, so a counter holding 4 returns 4 and then holds 8.
    int id = IdCounter.next;
    IdCounter.next = id << 1;
    return id;
  }

  public ContextHelper(int index) {
    this.index = index;
  }

  @Override
  public Iterable toIterable(Object context) {
    NodeModel ctx = (NodeModel) context;
    Object next;

    if (ctx == null) {
      next = null;
    } else {
      next = ctx.getNeighbors();
    }
    // A null context or null neighbors yields the shared empty iterable, so callers get an
    // iterable instead of null.
    return (next == null ? EmptyItems.INSTANCE : ((Iterable)next));
  }

  public long packFloatPair(long ox, long oy) {
    float fx = IconProvider.fitScale(ox, oy);
    // The scale is kept by its raw bit pattern, so 1.0f puts 0x3F800000 in both the upper and
    // lower 32 bits.
    int ix = Float.floatToRawIntBits(fx);

    // The same scale goes into both halves.
    long result = (long)ix << 32 | (long)ix & 0xFFFFFFFFL;

    int flags = ScaleFactors.flags;
    return result;
  }

  @Override
  public void collect(OwnerDescriptor descriptor, ArrayList result) {}

  /**
   * Returns the input unchanged if it is already a NotNullType. Otherwise a type qualifies only
   * when its declaration is a TypeParameterModel or the type is a StubTypeModel. A LazyClassifier
   * declaration that is not yet initialized qualifies without further checks. Any type that does
   * not qualify gives null.
   */
  public static NotNullType makeNotNull(ConcreteType kotlinType, boolean correctedNullability) {
    if (kotlinType instanceof NotNullType) {
      return (NotNullType) kotlinType;
    }
    kotlinType.getTypeConstructor();
    boolean applicable;
    if (!(kotlinType.getTypeConstructor().getDeclaration() instanceof TypeParameterModel)
        && !(kotlinType instanceof StubTypeModel)) {
      applicable = false;
    } else {
      ClassifierModel declaration = kotlinType.getTypeConstructor().getDeclaration();
      LazyClassifier lazyClassifier;
      if (declaration instanceof LazyClassifier) {
        lazyClassifier = (LazyClassifier) declaration;
      } else {
        lazyClassifier = null;
      }
      applicable = true;
      if (lazyClassifier == null || lazyClassifier.initialized) {
        // With correctedNullability on and a type-parameter declaration, the nullable-parameter
        // check decides; otherwise the type qualifies only if its lower bound is not a subtype of
        // the nullable target.
        applicable = correctedNullability
            && kotlinType.getTypeConstructor().getDeclaration() instanceof TypeParameterModel
          ? NullabilityChecks.isNullableParameter(kotlinType)
          : !SubtypeChecker.isSubtype(
              CheckerStates.create(false, null, 24),
              FlexibleTypes.lowerBound(kotlinType),
              SubtypeTargets.nullableTarget);
      }
    }
    if (applicable) {
      if (kotlinType instanceof BoundedType) {
        BoundedType bounded = (BoundedType) kotlinType;
        ObjectChecks.areEqual(bounded.lowerBound.getTypeConstructor(), bounded.upperBound.getTypeConstructor());
      }
      // The result is the lower bound made non-nullable, carrying the correctedNullability flag.
      return new NotNullType(FlexibleTypes.lowerBound(kotlinType).asNullable(false), correctedNullability);
    }
    return null;
  }

  @Override
  public void visit(NodeModel ctx) {}

  @Override
  public SourceHandle createSource(SourceParams sourceParams) {
    return new ContextSourceHandle(
      (Context) sourceParams.context,
      (String) sourceParams.name, 
      (SourceCallback) sourceParams.callback,
      sourceParams.firstOption,
      sourceParams.secondOption);
  }

  @Override
  public FilePath openFile(String filePath, PathVariant variant) {
    FilePath file;
    // Index 0 builds the path through FilePath.of; every other index wraps a java.io.File in
    // FileBackedPath with the same variant.
    switch (this.index) {
      case 0:
        file = FilePath.of(filePath, variant);
        return file;
      default:
        File f = new File(filePath);
        PathDefaults defaults = FilePath.DEFAULTS;
        file = new FileBackedPath(f, variant);
        return file;
    }
  }
  
  @Override
  public String toString() {
    switch (this.index) {
      case 2:
        StringBuilder sb = 
          TextBuilders.startWith("ConfigRenderOptions(", "json,", "showEnvVariableValues,");
        // A trailing comma is dropped before the closing parenthesis, so text ending in 'a,b,'
        // becomes 'a,b)'.
        if (sb.charAt(sb.length() - 1) == ',')
          sb.setLength(sb.length() - 1);
        sb.append(")");
        return sb.toString();
      default:
        return super.toString();
    }
  }

  public Signature[] getSignatures(
      PackageManager pm, 
      String packageName
  ) throws PackageManager.NameNotFoundException {
    // GET_SIGNATURES asks for the signatures field to be filled; an unknown package throws
    // NameNotFoundException to the caller.
    PackageInfo packageInfo = pm.getPackageInfo(
        packageName, 
        PackageManager.GET_SIGNATURES
    );

    return packageInfo.signatures; 
  }

  @Override
  public TypeModel getType() {
    // Every index throws, so getType must not be called on this class.
    switch (this.index) {
      case 17:
        throw new IllegalStateException(
            "This method should not be called");
      case 18:
        throw new IllegalStateException(
            "This method should not be called");
      default:
        throw new IllegalStateException(
            "This method should not be called");
    }
  }


  /**
   * Takes the first FunctionFamily whose package equals kind and whose class prefix begins the
   * name, then reads the rest as the arity. With prefix 'Fn', the name 'Fn12' gives arity 12. 'Fn'
   * alone, 'Fn1a', or a name no family matches gives null.
   */
  public static KindWithArity parseSuffixed(String suffixed, QualifiedName kind) {
    FunctionFamily[] plurals = FunctionFamily.values();
    FunctionFamily suffix = null;

    for (int i = 0; i < plurals.length; i++) {
      suffix = plurals[i];
      if (ObjectChecks.areEqual(suffix.packageName, kind)) {
        if (StringChecks.startsWith(suffixed, suffix.classPrefix, false)) {
          break;
        }
      }
      // Clearing here leaves suffix null after the loop unless break fired on a match.
      suffix = null;
    }

    if (suffix != null) {
      String string = suffixed.substring(suffix.classPrefix.length());
      // The rest must be a non-empty run of decimal digits.
      Integer arity = null;
      if (string.length() != 0) {
        int value = 0;
        boolean digitsOnly = true;
        for (int k = 0; k < string.length(); k++) {
          // Subtracting 48, the code of '0', maps '0' to '9' onto 0 to 9; any other character
          // lands outside that range.
          int digit = string.charAt(k) - 48;
          if (digit < 0 || digit >= 10) {
            digitsOnly = false;
            break;
          }
          value = value * 10 + digit;
        }
        if (digitsOnly) {
          arity = value;
        }
      }
      if (arity != null) {
        return new KindWithArity(
            suffix,
            arity.intValue()
        );
      }
    }
    return null;
  }

  public final int index;
}
