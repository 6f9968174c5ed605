/*
 * Wraps a name, and construction rejects a null name with a NullPointerException. Two encodings
 * are equal when their names are equal, and the hash is the name's hash xored with a fixed
 * constant, so equal names hash alike.
 */
package app.event;

/**
 * An encoding, identified by its name.
 */
public final class Encoding {
	/**
	 * The name which was used to create the encoding.
	 */
	public final String name;

	public Encoding(String name) {
		if (name == null) {
			throw new NullPointerException("name is null");
		}
		this.name = name;
	}

	@Override
	public final boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof Encoding)) {
			return false;
		}
		Encoding that = (Encoding) o;
		return this.name.equals(that.name);
	}

	@Override
	public final int hashCode() {
		return (int) ((0L ^ name.hashCode()) ^ 0xf4243L);
	}

	@Override
	public final String toString() {
		return "Encoding{" + "name=\"" + name + "\"}";
	}
}
