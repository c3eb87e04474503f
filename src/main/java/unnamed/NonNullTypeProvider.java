/*
 * Computes a type as the non-nullable form of the request owner's base type, reporting and
 * throwing if that comes back null.
 */
package unnamed;

public final class NonNullTypeProvider extends AffineOp {

  public NonNullTypeProvider(Object capability) {
    super(capability);
  }

  @Override
  public final TypeModel computeType(TypeRequest request) {
    SimpleTypeModel nonNull = request.getOwner().getBaseType().asNullable(false);

    if (nonNull == null) {
      NullReports.report(49);
      throw null;
    }
    return nonNull;
  }

}
