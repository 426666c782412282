/*
 * Holds the data-access objects for Image and MessageBoard entities over one database. The
 * constructor copies each DAO's shared configuration, gives the copy an identity scope of the
 * requested type, builds the DAO on it, and registers it for its entity class. clear empties both
 * scopes, so entities loaded earlier are fetched again from the database.
 */
package com.example.aatpapp.greendao;

import com.example.aatpapp.entities.Image;
import com.example.aatpapp.entities.MessageBoard;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    private final ImageDao imageDao;
    private final MessageBoardDao messageBoardDao;

    private final DaoConfig imageDaoConfig;
    private final DaoConfig messageBoardDaoConfig;

    public DaoSession(Database database, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> configMap) {
        super(database);

        // Cloning keeps this session's identity scope separate from the shared config in configMap
        // and from other sessions; get() on a map missing ImageDao would throw here.
        imageDaoConfig = configMap.get(ImageDao.class).clone();
        imageDaoConfig.initIdentityScope(type);

        messageBoardDaoConfig = configMap.get(MessageBoardDao.class).clone();
        messageBoardDaoConfig.initIdentityScope(type);

        imageDao = new ImageDao(imageDaoConfig, this);
        messageBoardDao = new MessageBoardDao(messageBoardDaoConfig, this);

        // Registration lets the base session find the DAO by entity class for its generic insert,
        // update and load methods.
        registerDao(Image.class, imageDao);
        registerDao(MessageBoard.class, messageBoardDao);
    }
    
    public void clear() {
        imageDaoConfig.clearIdentityScope();
        messageBoardDaoConfig.clearIdentityScope();
    }

    public ImageDao getImageDao() {
        return imageDao;
    }

    public MessageBoardDao getMessageBoardDao() {
        return messageBoardDao;
    }

}
