package zaldario.query;

/**
 * A value to look up, with the kind of identifier it is.
 */
public class Identifier {

	public static enum Type {
		UNIPROT, SYMBOL
	}

	private final String value;
	private final Type type;

	public Identifier(String value, Type type) {
		this.value = value;
		this.type = type;
	}

	public String getValue() {
		return value;
	}

	public Type getType() {
		return type;
	}
}
