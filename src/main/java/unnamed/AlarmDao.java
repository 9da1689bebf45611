package unnamed;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

@Dao
public interface AlarmDao {

    @Insert
    void insert(AlarmData2 alarm);

    @Insert
    void insertAll(AlarmData2... alarmList);

    @Delete
    void delete(AlarmData2 alarm);

    @Query("SELECT * FROM alarmdata WHERE id = :id")
    AlarmData2 findById(int id);

    @Query("SELECT * FROM alarmdata WHERE id IN (:ids)")
    List<AlarmData2> findByIds(int[] ids);

    @Query("SELECT * FROM alarmdata")
    List<AlarmData2> loadAll();

    @Query("SELECT * FROM alarmdata")
    LiveData<List<AlarmData2>> observeAll();

    @Query("SELECT * FROM alarmdata")
    List<AlarmData2> getAll();

    default List<AlarmData2> getList() {
        return loadAll();
    }

    default AlarmData2 getById(int id) {
        return findById(id);
    }
}
