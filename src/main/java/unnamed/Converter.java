package unnamed;

/**
 * Converts values of type O to type I.
 *
 * @param <I> the type to convert values to
 * @param <O> the type of value to be converted
 */
public interface Converter<I, O> {

    /**
     * Converts a value of type O to type I
     */
    I convert(O from);
}
