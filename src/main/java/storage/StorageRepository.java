package storage;

/** The app's stored data, read and written through its data source. */
public final class StorageRepository {
    public final StorageDataSource dataSource;

    public StorageRepository(StorageDataSource dataSource) {
        this.dataSource = dataSource;
    }
}
